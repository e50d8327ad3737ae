/*
 * Injects views and click handlers into an object by reflection. Each inject entry point wraps its
 * search root in a ViewFinder and calls bindAll. bindAll first assigns every @ViewBind field and
 * then attaches a DeclaredOnClickListener for each @OnClick method. The two-argument inject
 * searches under one view but fills the members of another object, such as a holder. Only members
 * declared on the object's own class are scanned, not inherited ones.
 */
package cn.garnetro.rongxie.rx99dai.uibind;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils{
    /**
     * 注入
     *
     * @param activity
     */
    public static void inject(Activity activity){
        ViewFinder viewFinder = new ViewFinder(activity);
        bindAll(viewFinder, activity);
    }

    /**
     * 视图绑定
     *
     * @param view
     */
    public static void inject(View view){
        ViewFinder viewFinder = new ViewFinder(view);
        bindAll(viewFinder, view);
    }

    public static void inject(View view,Object o){
        ViewFinder viewFinder = new ViewFinder(view);
        bindAll(viewFinder,o);
    }

    private static void bindAll(ViewFinder viewFinder, Object o){
        // Fields are filled before listeners are attached, so a missing bound view throws before
        // any listener is set.
        bindViews(viewFinder, o);
        bindClickListeners(viewFinder, o);
    }

    private static void bindClickListeners(ViewFinder viewFinder, Object o){
        Class<?> clazz = o.getClass();
        for(Method method : clazz.getDeclaredMethods()){
            OnClick click = method.getAnnotation(OnClick.class);
            if(click != null){
                int[] viewIds = click.ids();
                if(viewIds.length > 0){
                    View view = null;
                    // Ids whose view is absent are skipped silently, unlike bound fields. Each
                    // found view gets its own listener instance, and all of them call the same
                    // method on o.
                    for(int id : viewIds){
                        view = viewFinder.findView(id);
                        if(view != null){
                            view.setOnClickListener(new DeclaredOnClickListener(method, o));
                        }
                    }
                }
            }
        }
    }

    private static void bindViews(ViewFinder viewFinder, Object o){
        Class<?> clazz = o.getClass();
        Field[] fields = clazz.getDeclaredFields();
        for(Field field : fields){
            ViewBind viewBind = field.getAnnotation(ViewBind.class);
            if(viewBind != null){
                View view = viewFinder.findView(viewBind.id());
                if(view != null){
                    // Lets private fields be assigned.
                    field.setAccessible(true);
                    try{
                        field.set(o, view);
                    } catch(IllegalAccessException e){
                        e.printStackTrace();
                    }
                } else{
                    // A @ViewBind id with no matching view is treated as an error and stops
                    // binding of the remaining fields.
                    throw new RuntimeException("Invalid @ViewInject for " + clazz.getSimpleName() + "." + field.getName());
                }
            }
        }
    }

    private static class DeclaredOnClickListener implements View.OnClickListener{
        private Object target;
        private Method method;

        public DeclaredOnClickListener(Method method, Object target){
            this.method = method;
            this.target = target;
        }

        @Override
        public void onClick(View v){
            method.setAccessible(true);
            try{
                // The handler is called with the clicked view as its one argument. If that call
                // throws, it is tried once more with a single null argument, and a second failure
                // is only printed.
                method.invoke(target, v);
            } catch(Exception e1){
                e1.printStackTrace();
                // 以 null 作为参数重试
                try{
                    method.invoke(target, (Object) null);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
