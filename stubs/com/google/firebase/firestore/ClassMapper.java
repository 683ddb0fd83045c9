// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts between the app's objects and stored values the way Firestore does: objects become
 * maps of their bean properties (public getX()/isX() and public fields, so isReviewed is stored as
 * "reviewed"), whole numbers become Long, other numbers Double; Strings, Booleans, Dates,
 * GeoPoints, lists and maps are kept. Reading back uses the no-argument constructor and the
 * setters / public fields, converting numbers and nested lists and objects to the declared types.
 * Fields the class does not have are ignored.
 */
final class ClassMapper {
    private static final Map<Class<?>, Map<String, AccessibleObject>> SETTERS = new HashMap<>();

    private ClassMapper() {
    }

    static Map<String, Object> toDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid document: " + data + " is not a map or an object");
        }
        @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) encoded;
        return map;
    }

    /** An app value as stored. */
    static Object encode(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof GeoPoint
                || o instanceof FieldValue) {
            return o;
        }
        // Short and Byte values are widened to Long here, and at 559 any other Number, such as a
        // BigDecimal, becomes a Double; the Firestore client accepts only Integer, Long, Float and
        // Double and throws for other number types.
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Number) return ((Number) o).doubleValue();
        // A Character is stored as a one-letter String here, whereas the Firestore client refuses
        // to serialize a Character and asks for a String instead.
        if (o instanceof Character || o instanceof Enum) return o.toString();
        if (o instanceof Date) return new Date(((Date) o).getTime());
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                out.put(String.valueOf(e.getKey()), encode(e.getValue()));
            }
            return out;
        }
        if (o instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) o) out.add(encode(item));
            return out;
        }
        if (o.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    out.put(f.getName(), encode(f.get(o)));
                }
            }
            for (Method m : o.getClass().getMethods()) {
                String name = m.getName();
                String property = name.startsWith("get") ? propertyName(name, 3)
                        : name.startsWith("is") ? propertyName(name, 2) : null;
                if (property != null && !Modifier.isStatic(m.getModifiers())
                        && m.getParameterTypes().length == 0 && m.getReturnType() != void.class
                        && m.getDeclaringClass() != Object.class && !m.isBridge() && !m.isSynthetic()) {
                    out.put(property, encode(m.invoke(o)));
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException("Could not serialize " + o.getClass().getName(), e);
        }
        return out;
    }

    /** "getPremiumAd" / "isPremiumAd" / "setPremiumAd" give "premiumAd"; "getURL" gives "url". */
    private static String propertyName(String methodName, int prefix) {
        if (methodName.length() <= prefix || !Character.isUpperCase(methodName.charAt(prefix))) return null;
        char[] chars = methodName.substring(prefix).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /** Equality as in queries: numbers compare by value (1 equals 1.0). */
    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Long && b instanceof Long) return a.equals(b);
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    /** A deep copy of a stored value, so callers never share the store's maps, lists or dates. */
    static Object copy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) v) out.add(copy(item));
            return out;
        }
        if (v instanceof Date) return new Date(((Date) v).getTime());
        return v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copyMap(Map<String, Object> map) {
        return (Map<String, Object>) copy(map);
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> data, Class<T> type) {
        return (T) convert(data, type);
    }

    /** A stored value as the given (possibly generic) type. */
    private static Object convert(Object v, Type type) {
        if (type instanceof WildcardType) return convert(v, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof TypeVariable) return convert(v, Object.class);
        if (v == null) return null;
        Type itemType = Object.class;
        Class<?> c;
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            c = (Class<?>) p.getRawType();
            Type[] args = p.getActualTypeArguments();
            itemType = args[args.length - 1]; // List<E> -> E, Map<K, V> -> V
        } else if (type instanceof Class) {
            c = (Class<?>) type;
        } else {
            throw new IllegalArgumentException("Unsupported type " + type);
        }

        if (c == Object.class) return copy(v);
        if (c == String.class || c == Boolean.class || c == boolean.class || c == Date.class
                || c == GeoPoint.class) {
            Class<?> want = c == boolean.class ? Boolean.class : c;
            if (!want.isInstance(v)) throw mismatch(v, c);
            return copy(v);
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            if (!(v instanceof Number)) throw mismatch(v, c);
            Number n = (Number) v;
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == double.class || c == Double.class) return n.doubleValue();
            if (c == float.class || c == Float.class) return n.floatValue();
            if (c == short.class || c == Short.class) return n.shortValue();
            if (c == byte.class || c == Byte.class) return n.byteValue();
            if (c == Number.class) return n;
            throw mismatch(v, c);
        }
        if (c.isEnum()) {
            if (!(v instanceof String)) throw mismatch(v, c);
            for (Object constant : c.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(v)) return constant;
            }
            throw new RuntimeException("Could not find enum value of " + c.getName() + " for value \"" + v + "\"");
        }
        if (c.isAssignableFrom(ArrayList.class)) {
            if (!(v instanceof List)) throw mismatch(v, c);
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) v) out.add(convert(item, itemType));
            return out;
        }
        if (!(v instanceof Map)) throw mismatch(v, c);
        if (c.isAssignableFrom(HashMap.class)) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.put((String) e.getKey(), convert(e.getValue(), itemType));
            }
            return out;
        }
        return toBean((Map<?, ?>) v, c);
    }

    private static Object toBean(Map<?, ?> data, Class<?> c) {
        Object bean;
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + c.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create " + c.getName(), e);
        }
        Map<String, AccessibleObject> setters = setters(c);
        for (Map.Entry<?, ?> e : data.entrySet()) {
            AccessibleObject target = setters.get(e.getKey());
            if (target == null) continue; // unknown field: ignored
            try {
                if (target instanceof Method) {
                    Method m = (Method) target;
                    Object value = convert(e.getValue(), m.getGenericParameterTypes()[0]);
                    if (value != null || !m.getParameterTypes()[0].isPrimitive()) m.invoke(bean, value);
                } else {
                    Field f = (Field) target;
                    Object value = convert(e.getValue(), f.getGenericType());
                    if (value != null || !f.getType().isPrimitive()) f.set(bean, value);
                }
            } catch (IllegalAccessException | InvocationTargetException ex) {
                throw new RuntimeException("Could not set field " + e.getKey() + " of " + c.getName(), ex);
            }
        }
        return bean;
    }

    /** Property name to setter (or public field) of a class. */
    private static Map<String, AccessibleObject> setters(Class<?> c) {
        synchronized (SETTERS) {
            Map<String, AccessibleObject> found = SETTERS.get(c);
            if (found != null) return found;
            found = new HashMap<>();
            for (Field f : c.getFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !Modifier.isTransient(mod)) {
                    found.put(f.getName(), f);
                }
            }
            for (Method m : c.getMethods()) {
                String property = m.getName().startsWith("set") ? propertyName(m.getName(), 3) : null;
                if (property != null && !Modifier.isStatic(m.getModifiers())
                        && m.getParameterTypes().length == 1 && !m.isBridge() && !m.isSynthetic()) {
                    found.put(property, m);
                }
            }
            SETTERS.put(c, found);
            return found;
        }
    }

    private static RuntimeException mismatch(Object v, Class<?> c) {
        return new RuntimeException("Failed to convert value of type " + v.getClass().getName()
                + " to " + c.getName());
    }
}
