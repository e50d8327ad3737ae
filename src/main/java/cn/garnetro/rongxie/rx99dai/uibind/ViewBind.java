/*
 * Marks a field to receive, at runtime through ViewUtils, the view found under the given id.
 */
package cn.garnetro.rongxie.rx99dai.uibind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewBind{
    int id();
}
