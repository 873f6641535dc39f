/*
 * Typed read access to a rule's current value, used by Gamerule.get.
 */
package io.github.quaronix.libgamerule.entities;

public interface ValueGetter<T> {
    T get();
}
