/*
 * Marks a method as the click handler for the listed view ids; ViewUtils reads it at runtime.
 */
package cn.garnetro.rongxie.rx99dai.uibind;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface  OnClick{
    int[] ids();
}
