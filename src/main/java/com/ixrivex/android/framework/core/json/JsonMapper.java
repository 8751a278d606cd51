/*
 * Parses text with org.json's JSONTokener into a tree of JSONObject, JSONArray and scalar values.
 * convert then walks that tree against a target Type, recursing through arrays, collections, maps
 * and beans. readBean builds each bean from a BeanInfo cached per class in a static map that every
 * instance shares. It first calls the JsonCreator constructor with the values named by its
 * parameters, or else the no-arg constructor, then writes the remaining keys through the recorded
 * fields and setters. Parsing, conversion and reflection failures leave readValue as IOException.
 */
package com.ixrivex.android.framework.core.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 把 JSON 文本读成实体对象。
 * <p>
 * 对象由标注 {@link JsonCreator} 的构造方法创建（参数按 {@link JsonProperty} 的名字取值），没有时用无参构造方法；
 * 其余的属性写入标注 JsonProperty 的字段或 setter，以及同名的 public 字段和 public setter。
 * 支持嵌套实体、List/Set/Map、数组、基本类型及其包装类、String 与枚举；JSON 中多出的属性忽略。
 */
public class JsonMapper {

	/**
	 * Shared by every JsonMapper instance and thread, hence a concurrent map; entries are never
	 * removed.
	 */
	private static final Map<Class<?>, BeanInfo> BEANS = new ConcurrentHashMap<Class<?>, BeanInfo>();

	public JsonMapper() {
	}

	/**
	 * 读取 JSON 文本为 valueType 类型的对象
	 *
	 * @throws IOException JSON 格式错误，或与类型不符
	 */
	@SuppressWarnings("unchecked")
	public <T> T readValue(String content, Class<T> valueType) throws IOException {
		if (content == null) {
			throw new IOException("No content to map");
		}
		Object tree;
		try {
			JSONTokener tokener = new JSONTokener(content);
			tree = tokener.nextValue();
			// nextClean returns 0 only at the end of input, so trailing whitespace is allowed but
			// "{} x" fails.
			if (tokener.nextClean() != 0) {
				throw new IOException("Unexpected content after JSON value");
			}
		} catch (JSONException e) {
			throw new IOException("Malformed JSON: " + e.getMessage(), e);
		}
		try {
			return (T) convert(tree, valueType);
		} catch (IOException e) {
			throw e;
		} catch (RuntimeException e) {
			// Runtime failures during conversion, such as a ClassCastException from reflection,
			// are rewrapped so callers see IOException.
			throw new IOException("Can not map JSON to " + valueType.getName() + ": " + e, e);
		}
	}

	private Object convert(Object value, Type type) throws IOException {
		Class<?> raw = rawClass(type);
		if (value == null || value == JSONObject.NULL) {
			// For a primitive target this gives 0, false or '\0', and null otherwise; a creator
			// int argument whose key is absent thus reads as 0.
			return raw.isPrimitive() ? defaultPrimitive(raw) : null;
		}
		if (raw == Object.class) {
			// Untyped targets keep the data as plain maps, lists and scalars.
			return plain(value);
		}
		if (raw == String.class || raw == CharSequence.class) {
			// Any JSON value is accepted as text: the number 12 gives "12" and a nested object
			// gives its JSON text.
			return value.toString();
		}
		// BigDecimal and BigInteger also pass, as subclasses of Number, and are handled in scalar.
		if (raw.isPrimitive() || Number.class.isAssignableFrom(raw) || raw == Boolean.class
				|| raw == Character.class) {
			return scalar(value, raw);
		}
		if (raw.isEnum()) {
			return enumValue(value, raw);
		}
		if (raw.isArray()) {
			if (!(value instanceof JSONArray)) {
				return emptyOrFail(value, raw);
			}
			JSONArray array = (JSONArray) value;
			Type componentType = componentType(type);
			// For int[] the array is primitive and Array.set unboxes each element; a JSON null
			// element becomes 0 because convert returns the primitive default.
			Object result = Array.newInstance(rawClass(componentType), array.length());
			for (int i = 0; i < array.length(); i++) {
				Array.set(result, i, convert(array.opt(i), componentType));
			}
			return result;
		}
		if (Collection.class.isAssignableFrom(raw)) {
			if (!(value instanceof JSONArray)) {
				return emptyOrFail(value, raw);
			}
			JSONArray array = (JSONArray) value;
			// A raw List has no type argument, so its elements convert as Object and stay plain
			// values.
			Type elementType = typeArgument(type, 0);
			Collection<Object> result = newCollection(raw);
			for (int i = 0; i < array.length(); i++) {
				result.add(convert(array.opt(i), elementType));
			}
			return result;
		}
		if (Map.class.isAssignableFrom(raw)) {
			if (!(value instanceof JSONObject)) {
				return emptyOrFail(value, raw);
			}
			JSONObject object = (JSONObject) value;
			Type valueType = typeArgument(type, 1);
			Map<String, Object> result = newMap(raw);
			// Keys are copied as the JSON strings; only values are converted.
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				result.put(key, convert(object.opt(key), valueType));
			}
			return result;
		}
		if (value instanceof JSONObject) {
			return readBean((JSONObject) value, raw);
		}
		// For a bean target, "" or [] reads as null, while a number or "abc" raises IOException.
		return emptyOrFail(value, raw);
	}

	/**
	 * 服务器对空的对象或列表常返回 "" 或 []：这类空值读作 null，其他不相符的值报错
	 */
	private Object emptyOrFail(Object value, Class<?> raw) throws IOException {
		if ((value instanceof String && ((String) value).length() == 0)
				|| (value instanceof JSONArray && ((JSONArray) value).length() == 0)
				|| (value instanceof JSONObject && ((JSONObject) value).length() == 0)) {
			return null;
		}
		throw new IOException("Can not map " + value.getClass().getSimpleName() + " value to "
				+ raw.getName());
	}

	private Object readBean(JSONObject object, Class<?> clazz) throws IOException {
		BeanInfo info = beanInfo(clazz);
		Object bean;
		// The key loop below skips names already passed to the creator, so they are not written a
		// second time.
		Set<String> consumed = new HashSet<String>();
		try {
			if (info.creator != null) {
				Object[] args = new Object[info.creatorNames.length];
				for (int i = 0; i < args.length; i++) {
					String name = info.creatorNames[i];
					Type paramType = info.creatorTypes[i];
					// A parameter without JsonProperty receives the default that convert gives for
					// null, which is null for object types.
					if (name != null) {
						consumed.add(name);
						// opt returns null for an absent key, so that parameter also gets its
						// default.
						args[i] = convert(object.opt(name), paramType);
					} else {
						args[i] = convert(null, paramType);
					}
				}
				bean = info.creator.newInstance(args);
			} else if (info.defaultConstructor != null) {
				bean = info.defaultConstructor.newInstance();
			} else {
				throw new IOException("No JsonCreator or default constructor for " + clazz.getName());
			}
		} catch (IOException e) {
			throw e;
		} catch (java.lang.reflect.InvocationTargetException e) {
			// The constructor's own exception is named through getCause.
			throw new IOException("Can not construct " + clazz.getName() + ": " + e.getCause(), e);
		} catch (Exception e) {
			throw new IOException("Can not construct " + clazz.getName() + ": " + e, e);
		}

		Iterator<String> keys = object.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			if (consumed.contains(key)) {
				continue;
			}
			Property property = info.properties.get(key);
			// JSON keys with no matching property are ignored.
			if (property == null) {
				continue;
			}
			// Conversion sits outside the try, so its IOException keeps its own message, while a
			// failing field write or setter call is wrapped with the key name.
			Object value = convert(object.opt(key), property.type);
			try {
				if (property.field != null) {
					property.field.set(bean, value);
				} else {
					property.setter.invoke(bean, value);
				}
			} catch (Exception e) {
				throw new IOException("Can not set property " + key + " of " + clazz.getName() + ": " + e, e);
			}
		}
		return bean;
	}

	/**
	 * Check-then-put without a lock: two threads may each build a BeanInfo for one class, and the
	 * later put replaces the earlier.
	 */
	private static BeanInfo beanInfo(Class<?> clazz) {
		BeanInfo info = BEANS.get(clazz);
		if (info == null) {
			info = new BeanInfo(clazz);
			BEANS.put(clazz, info);
		}
		return info;
	}

	private static final class Property {
		final Field field;
		final Method setter;
		final Type type;

		/**
		 * setAccessible lets readBean write private fields marked JsonProperty.
		 */
		Property(Field field) {
			this.field = field;
			this.setter = null;
			this.type = field.getGenericType();
			field.setAccessible(true);
		}

		Property(Method setter) {
			this.field = null;
			this.setter = setter;
			// BeanInfo passes only one-parameter methods here, so index 0 exists.
			this.type = setter.getGenericParameterTypes()[0];
			setter.setAccessible(true);
		}
	}

	private static final class BeanInfo {
		Constructor<?> creator;
		String[] creatorNames;
		Type[] creatorTypes;
		Constructor<?> defaultConstructor;
		final Map<String, Property> properties = new LinkedHashMap<String, Property>();

		BeanInfo(Class<?> clazz) {
			// A constructor marked JsonCreator is taken even with no parameters; an unmarked
			// no-arg one becomes the fallback.
			for (Constructor<?> constructor : clazz.getDeclaredConstructors()) {
				if (constructor.isAnnotationPresent(JsonCreator.class)) {
					creator = constructor;
				} else if (constructor.getParameterTypes().length == 0) {
					defaultConstructor = constructor;
				}
			}
			if (creator != null) {
				creator.setAccessible(true);
				Annotation[][] annotations = creator.getParameterAnnotations();
				creatorTypes = creator.getGenericParameterTypes();
				// an inner class's constructor has the outer instance as its first, unannotated parameter
				int offset = creatorTypes.length - annotations.length;
				// Unannotated parameters keep a null name, which readBean treats as having no JSON
				// key.
				creatorNames = new String[creatorTypes.length];
				for (int i = 0; i < annotations.length; i++) {
					for (Annotation annotation : annotations[i]) {
						if (annotation instanceof JsonProperty) {
							creatorNames[i + offset] = ((JsonProperty) annotation).value();
						}
					}
				}
			}
			if (defaultConstructor != null) {
				defaultConstructor.setAccessible(true);
			}

			// subclass properties take precedence over those of its superclasses
			List<Class<?>> hierarchy = new ArrayList<Class<?>>();
			for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
				// Inserting at 0 orders the list from the topmost superclass down to clazz, so for
				// Sub extends Base, Base's entries are put first and Sub's overwrite them.
				hierarchy.add(0, c);
			}
			// Unannotated public members wait here and are added only where no JsonProperty entry
			// exists, so an annotated field "id" in Base wins over a public setId in Sub.
			Map<String, Property> implicit = new LinkedHashMap<String, Property>();
			for (Class<?> c : hierarchy) {
				for (Field field : c.getDeclaredFields()) {
					int modifiers = field.getModifiers();
					if (Modifier.isStatic(modifiers) || field.isSynthetic()) {
						continue;
					}
					JsonProperty property = field.getAnnotation(JsonProperty.class);
					if (property != null) {
						String name = property.value().length() > 0 ? property.value() : field.getName();
						properties.put(name, new Property(field));
					} else if (Modifier.isPublic(modifiers) && !Modifier.isFinal(modifiers)
							&& !Modifier.isTransient(modifiers)) {
						// Without the annotation, only public, non-final, non-transient fields are
						// mapped.
						implicit.put(field.getName(), new Property(field));
					}
				}
				for (Method method : c.getDeclaredMethods()) {
					// Bridge methods are skipped, so a generic override registers once with its
					// declared parameter type.
					if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 1
							|| method.isSynthetic() || method.isBridge()) {
						continue;
					}
					JsonProperty property = method.getAnnotation(JsonProperty.class);
					String setterName = setterName(method.getName());
					if (property != null) {
						String name = property.value().length() > 0 ? property.value() : setterName;
						// An annotated one-argument method not named setX and with an empty
						// annotation value has no name and is left out.
						if (name != null) {
							properties.put(name, new Property(method));
						}
					} else if (setterName != null && Modifier.isPublic(method.getModifiers())) {
						// Without the annotation, only public setX methods qualify.
						implicit.put(setterName, new Property(method));
					}
				}
			}
			for (Map.Entry<String, Property> entry : implicit.entrySet()) {
				if (!properties.containsKey(entry.getKey())) {
					properties.put(entry.getKey(), entry.getValue());
				}
			}
		}

		/**
		 * Drops "set" and lowercases the next letter: "setName" gives "name", "setURL" gives
		 * "uRL", and "settle" gives "tle"; "set" alone gives null.
		 */
		private static String setterName(String methodName) {
			if (methodName.length() > 3 && methodName.startsWith("set")) {
				return Character.toLowerCase(methodName.charAt(3)) + methodName.substring(4);
			}
			return null;
		}
	}

	private static Object scalar(Object value, Class<?> raw) throws IOException {
		// Numbers are true when non-zero; text is true only for "true" in any case or "1", so
		// "yes" or "2" read false, and blank text gives false or null.
		if (raw == boolean.class || raw == Boolean.class) {
			if (value instanceof Boolean) {
				return value;
			}
			if (value instanceof Number) {
				return ((Number) value).doubleValue() != 0;
			}
			String s = value.toString().trim();
			if (s.length() == 0) {
				return raw.isPrimitive() ? Boolean.FALSE : null;
			}
			return "true".equalsIgnoreCase(s) || "1".equals(s);
		}
		// The first character of the text is taken: "abc" gives 'a', and the number 65 gives '6'.
		if (raw == char.class || raw == Character.class) {
			String s = value.toString();
			if (s.length() == 0) {
				return raw.isPrimitive() ? Character.valueOf('\0') : null;
			}
			return s.charAt(0);
		}
		Number number;
		if (value instanceof Number) {
			number = (Number) value;
		} else if (value instanceof Boolean) {
			number = ((Boolean) value) ? 1 : 0;
		} else {
			String s = value.toString().trim();
			// Blank text and the literal text "null" read like a JSON null.
			if (s.length() == 0 || "null".equals(s)) {
				return raw.isPrimitive() ? defaultPrimitive(raw) : null;
			}
			try {
				if (raw == int.class || raw == Integer.class || raw == long.class || raw == Long.class
						|| raw == short.class || raw == Short.class || raw == byte.class || raw == Byte.class) {
					try {
						// Integer targets try an exact long first and fall back to double, so
						// "3.7" becomes 3.7 and then 3 through intValue below.
						number = Long.parseLong(s);
					} catch (NumberFormatException e) {
						number = Double.parseDouble(s);
					}
				} else {
					number = Double.parseDouble(s);
				}
			} catch (NumberFormatException e) {
				throw new IOException("Can not read \"" + s + "\" as " + raw.getName());
			}
		}
		// Narrowing follows Java's Number conversions: doubles truncate toward zero, and a long
		// outside the int range keeps its low 32 bits, so 4294967297 reads as int 1.
		if (raw == int.class || raw == Integer.class) {
			return number.intValue();
		} else if (raw == long.class || raw == Long.class) {
			return number.longValue();
		} else if (raw == double.class || raw == Double.class) {
			return number.doubleValue();
		} else if (raw == float.class || raw == Float.class) {
			return number.floatValue();
		} else if (raw == short.class || raw == Short.class) {
			return number.shortValue();
		} else if (raw == byte.class || raw == Byte.class) {
			return number.byteValue();
		} else if (raw == java.math.BigDecimal.class) {
			// Built from the number's decimal text, so a parsed double 0.1 gives BigDecimal 0.1.
			return new java.math.BigDecimal(number.toString());
		} else if (raw == java.math.BigInteger.class) {
			// Text input is reparsed from the original string to keep digits a long or double
			// would lose; going through BigDecimal accepts "12.9" and truncates it to 12.
			return new java.math.BigDecimal(value instanceof String ? ((String) value).trim() : number.toString())
					.toBigInteger();
		}
		return number;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object enumValue(Object value, Class<?> raw) throws IOException {
		String s = value.toString();
		if (s.length() == 0) {
			return null;
		}
		if (value instanceof Number) {
			Object[] constants = raw.getEnumConstants();
			// A number selects a constant by ordinal, so 1 gives the second constant; an
			// out-of-range number falls through to a name lookup of its text.
			int index = ((Number) value).intValue();
			if (index >= 0 && index < constants.length) {
				return constants[index];
			}
		}
		try {
			// Name matching is exact and case-sensitive.
			return Enum.valueOf((Class<? extends Enum>) raw, s);
		} catch (IllegalArgumentException e) {
			throw new IOException("Unknown value \"" + s + "\" of " + raw.getName());
		}
	}

	private static Object defaultPrimitive(Class<?> raw) {
		if (raw == boolean.class) {
			return Boolean.FALSE;
		} else if (raw == char.class) {
			return Character.valueOf('\0');
		} else if (raw == long.class) {
			return 0L;
		} else if (raw == double.class) {
			return 0d;
		} else if (raw == float.class) {
			return 0f;
		} else if (raw == short.class) {
			return (short) 0;
		} else if (raw == byte.class) {
			return (byte) 0;
		}
		// int falls through to this Integer 0.
		return 0;
	}

	/**
	 * Object 类型的属性得到 Map、List、String、Number 或 Boolean
	 */
	private static Object plain(Object value) {
		if (value == null || value == JSONObject.NULL) {
			return null;
		}
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, plain(object.opt(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<Object>(array.length());
			for (int i = 0; i < array.length(); i++) {
				list.add(plain(array.opt(i)));
			}
			return list;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static Collection<Object> newCollection(Class<?> raw) throws IOException {
		// A concrete class is created through its no-arg constructor; an interface or abstract
		// type gets a LinkedHashSet when it is a Set and an ArrayList otherwise.
		if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) {
			try {
				return (Collection<Object>) raw.newInstance();
			} catch (Exception e) {
				throw new IOException("Can not create " + raw.getName(), e);
			}
		}
		if (Set.class.isAssignableFrom(raw)) {
			return new java.util.LinkedHashSet<Object>();
		}
		return new ArrayList<Object>();
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> newMap(Class<?> raw) throws IOException {
		if (!raw.isInterface() && !Modifier.isAbstract(raw.getModifiers())) {
			try {
				return (Map<String, Object>) raw.newInstance();
			} catch (Exception e) {
				throw new IOException("Can not create " + raw.getName(), e);
			}
		}
		// Interfaces and abstract map types get an insertion-ordered LinkedHashMap.
		return new LinkedHashMap<String, Object>();
	}

	private static Class<?> rawClass(Type type) {
		if (type instanceof Class) {
			return (Class<?>) type;
		} else if (type instanceof ParameterizedType) {
			return rawClass(((ParameterizedType) type).getRawType());
		} else if (type instanceof GenericArrayType) {
			return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
		} else if (type instanceof WildcardType) {
			// A wildcard uses its first upper bound: ? extends Foo gives Foo, and ? super Foo
			// gives Object.
			return rawClass(((WildcardType) type).getUpperBounds()[0]);
		} else if (type instanceof TypeVariable) {
			Type[] bounds = ((TypeVariable<?>) type).getBounds();
			// T extends Number gives Number; an unbounded variable reports Object as its bound.
			return bounds.length > 0 ? rawClass(bounds[0]) : Object.class;
		}
		return Object.class;
	}

	private static Type componentType(Type type) {
		if (type instanceof GenericArrayType) {
			return ((GenericArrayType) type).getGenericComponentType();
		}
		// For a plain array class such as String[].class this gives String.
		return rawClass(type).getComponentType();
	}

	private static Type typeArgument(Type type, int index) {
		if (type instanceof ParameterizedType) {
			Type[] args = ((ParameterizedType) type).getActualTypeArguments();
			if (index < args.length) {
				return args[index];
			}
		}
		// A raw type or a missing argument converts its elements as Object.
		return Object.class;
	}
}
