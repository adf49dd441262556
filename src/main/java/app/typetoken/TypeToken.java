/*
 * Captures a full generic Type at runtime, either from the type argument of an anonymous subclass
 * or from an explicit Type. Both constructors canonicalize the type with $Gson$Types, derive its
 * raw Class and cache the hash. Equality goes through $Gson$Types.equals, so tokens from either
 * constructor compare equal when they describe the same type.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int hashValue;

    /**
     * For new TypeToken<List<String>>() {}, the generic superclass is TypeToken<List<String>>, the
     * type becomes List<String>, and rawType becomes List.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            // Reached when an anonymous subclass lacks a type argument, or when generic signatures
            // were stripped from the class file.
            if (superclass == TypeToken.class) {
                throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        // Rejects subclasses of subclasses, whose direct superclass is not TypeToken itself.
        if (((ParameterizedType) superclass).getRawType() != TypeToken.class) {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        Type canonicalType = $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.type = canonicalType;
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(canonicalType);
        // The hash is computed once from the canonical type, since type and hashValue are final.
        this.hashValue = canonicalType.hashCode();
    }

    public TypeToken(Type type) {
        // Fails fast on null before canonicalization.
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hashValue = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        // Compares structure, not identity, so two separately built tokens for the same type are
        // equal.
        return (o instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hashValue;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
