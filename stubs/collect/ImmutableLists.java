// Stand-in for Guava's ImmutableList builder side as the obfuscated code names it (collect.ImmutableLists).
package collect;

import java.util.ArrayList;

public final class ImmutableLists {
    public static final Factory FACTORY = new Factory();

    private ImmutableLists() {
    }

    /** Makes builders. */
    public static final class Factory {
    }

    public static final class Builder<T> {
        private final ArrayList<T> items = new ArrayList<>();

        public Builder<T> add(T item) {
            items.add(item);
            return this;
        }

        public ImmutableList<T> build() {
            return new ImmutableList<>(items);
        }
    }
}
