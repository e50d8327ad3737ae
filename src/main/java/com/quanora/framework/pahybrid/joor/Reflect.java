package com.quanora.framework.pahybrid.joor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射工具：按类创建对象并按名称调用方法，参数类型按实参匹配（先精确匹配，再按可赋值及装箱匹配）
 */
public class Reflect {

    private final Object object;
    private final Class<?> type;

    private Reflect(Object object, Class<?> type) {
        this.object = object;
        this.type = type;
    }

    public static Reflect on(Class<?> clazz) {
        return new Reflect(null, clazz);
    }

    /**
     * 用与参数匹配的构造方法创建对象
     */
    public Reflect create(Object... args) {
        Class<?>[] argTypes = types(args);
        Constructor<?>[] constructors = type.getDeclaredConstructors();
        Constructor<?> found = null;
        for (Constructor<?> constructor : constructors) {
            if (Arrays.equals(constructor.getParameterTypes(), argTypes)) {
                found = constructor;
                break;
            }
        }
        if (found == null) {
            for (Constructor<?> constructor : constructors) {
                if (isSimilar(constructor.getParameterTypes(), argTypes)) {
                    found = constructor;
                    break;
                }
            }
        }
        if (found == null) {
            throw new RuntimeException("No constructor of " + type.getName() + " for " + Arrays.toString(argTypes));
        }
        try {
            found.setAccessible(true);
            Object instance = found.newInstance(args);
            return new Reflect(instance, instance.getClass());
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 调用名称为name、参数与args匹配的方法
     *
     * @return 包装返回值的Reflect
     */
    public Reflect call(String name, Object... args) {
        Class<?>[] argTypes = types(args);
        List<Method> candidates = new ArrayList<Method>(Arrays.asList(type.getMethods()));
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            candidates.addAll(Arrays.asList(t.getDeclaredMethods()));
        }
        Method found = null;
        for (Method method : candidates) {
            if (method.getName().equals(name) && Arrays.equals(method.getParameterTypes(), argTypes)) {
                found = method;
                break;
            }
        }
        if (found == null) {
            for (Method method : candidates) {
                if (method.getName().equals(name) && isSimilar(method.getParameterTypes(), argTypes)) {
                    found = method;
                    break;
                }
            }
        }
        if (found == null) {
            throw new RuntimeException("No method " + name + Arrays.toString(argTypes) + " on " + type.getName());
        }
        try {
            found.setAccessible(true);
            Object result = found.invoke(object, args);
            return new Reflect(result, result == null ? Object.class : result.getClass());
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * null实参的类型记为null，可匹配任何非基本类型
     */
    private static Class<?>[] types(Object[] args) {
        if (args == null) {
            return new Class<?>[0];
        }
        Class<?>[] result = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            result[i] = args[i] == null ? null : args[i].getClass();
        }
        return result;
    }

    private static boolean isSimilar(Class<?>[] declared, Class<?>[] actual) {
        if (declared.length != actual.length) {
            return false;
        }
        for (int i = 0; i < declared.length; i++) {
            if (actual[i] == null) {
                if (declared[i].isPrimitive()) {
                    return false;
                }
            } else if (!wrapper(declared[i]).isAssignableFrom(wrapper(actual[i]))) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Void.class;
    }
}
