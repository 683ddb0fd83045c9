/*
 * Stand-in for Firebase Realtime Database's object mapping (firebase-database): converts the app's
 * objects to the stored tree form by bean names (getX / isX give the field x) and back, building
 * classes with their no-argument constructor and filling them through setters (setX) or public
 * fields, with numbers converted to the target type.
 * Stored form: Map (sorted by key) for objects, and String, Long, Double or Boolean leaves.
 */
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns app values into nested maps and leaves, and back again. toStored recurses through maps,
 * collections, arrays, bean getters and public fields, dropping nulls and empty nodes. fromStored
 * walks the target Type and fills beans through toBean.
 */
final class BeanMapper {

    private BeanMapper() {
    }

    // ---- app object -> stored form ----

    static Object toStored(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> node = MemoryTree.newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, whereas Firebase rejects maps whose keys are not
                // strings.
                putIfPresent(node, String.valueOf(e.getKey()), toStored(e.getValue()));
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                putIfPresent(node, Integer.toString(i++), toStored(item));
            }
        } else if (value instanceof Object[]) {
            Object[] items = (Object[]) value;
            for (int i = 0; i < items.length; i++) {
                putIfPresent(node, Integer.toString(i), toStored(items[i]));
            }
        } else {
            Class<?> cls = value.getClass();
            // Annotations such as @Exclude and @PropertyName are not consulted, unlike Firebase's
            // mapper.
            for (Method m : cls.getMethods()) {
                String name = getterProperty(m);
                if (name != null) {
                    putIfPresent(node, name, toStored(invoke(m, value)));
                }
            }
            for (Field f : cls.getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    try {
                        putIfPresent(node, f.getName(), toStored(f.get(value)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putIfPresent(Map<String, Object> node, String key, Object stored) {
        if (stored != null) {
            node.put(key, stored);
        }
    }

    /** The property a public getter reads (getX / isX -> x), or null if it is not a getter. */
    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = m.getName();
        if (name.startsWith("get") && name.length() > 3) {
            return decapitalize(name.substring(3));
        }
        if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            return decapitalize(name.substring(2));
        }
        return null;
    }

    private static String setterProperty(Method m) {
        String name = m.getName();
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 1
                || !name.startsWith("set") || name.length() <= 3) {
            return null;
        }
        return decapitalize(name.substring(3));
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            m.setAccessible(true);
            return m.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    // ---- stored form -> app object ----

    static Object fromStored(Object stored, Type type) {
        if (stored == null) {
            return null;
        }
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return plain(stored);
        }
        if (raw == String.class) {
            if (stored instanceof String) {
                return stored;
            }
            // Mismatches throw IllegalArgumentException here, whereas Firebase's getValue throws
            // DatabaseException.
            throw mismatch(stored, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (stored instanceof Boolean) {
                return stored;
            }
            throw mismatch(stored, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!(stored instanceof Number)) {
                throw mismatch(stored, raw);
            }
            Number n = (Number) stored;
            if (raw == Long.class || raw == long.class) {
                return n.longValue();
            }
            if (raw == Integer.class || raw == int.class) {
                // intValue wraps a value outside the int range, where Firebase throws instead.
                return n.intValue();
            }
            if (raw == Double.class || raw == double.class) {
                return n.doubleValue();
            }
            if (raw == Float.class || raw == float.class) {
                return n.floatValue();
            }
            // Firebase refuses short and byte targets; this stub converts them.
            if (raw == Short.class || raw == short.class) {
                return n.shortValue();
            }
            if (raw == Byte.class || raw == byte.class) {
                return n.byteValue();
            }
            if (raw == Number.class) {
                return n;
            }
            throw mismatch(stored, raw);
        }
        if (raw.isEnum()) {
            if (stored instanceof String) {
                for (Object constant : raw.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equals(stored)) {
                        return constant;
                    }
                }
            }
            throw mismatch(stored, raw);
        }
        if (!(stored instanceof Map)) {
            throw mismatch(stored, raw);
        }
        Map<?, ?> node = (Map<?, ?>) stored;
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : node.entrySet()) {
                map.put((String) e.getKey(), fromStored(e.getValue(), valueType));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type itemType = typeArgument(type, 0);
            List<Object> list = new ArrayList<>();
            for (Object item : node.values()) {
                list.add(fromStored(item, itemType));
            }
            return list;
        }
        return toBean(node, raw);
    }

    private static Object toBean(Map<?, ?> node, Class<?> cls) {
        Object bean;
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("Class " + cls.getName()
                    + " does not define a no-argument constructor.");
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        }
        for (Method m : cls.getMethods()) {
            String name = setterProperty(m);
            // Keys with no matching setter or field are skipped silently; Firebase logs a warning
            // for them.
            if (name != null && node.containsKey(name)) {
                Object value = fromStored(node.get(name), m.getGenericParameterTypes()[0]);
                if (value != null || !m.getParameterTypes()[0].isPrimitive()) {
                    invoke(m, bean, value);
                }
            }
        }
        for (Field f : cls.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                    && node.containsKey(f.getName())) {
                try {
                    f.set(bean, fromStored(node.get(f.getName()), f.getGenericType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return bean;
    }

    /** A stored node as plain Java values: maps become HashMaps, leaves stay as they are. */
    private static Object plain(Object stored) {
        if (stored instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) stored).entrySet()) {
                map.put((String) e.getKey(), plain(e.getValue()));
            }
            return map;
        }
        return stored;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                return args[index];
            }
        }
        return Object.class;
    }

    private static IllegalArgumentException mismatch(Object stored, Class<?> target) {
        return new IllegalArgumentException("Failed to convert value of type "
                + stored.getClass().getName() + " to " + target.getName());
    }
}
