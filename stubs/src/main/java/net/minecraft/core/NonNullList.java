/* Stand-in for Minecraft 1.21.1 */
package net.minecraft.core;

import java.util.*;

/**
 * add and set throw UnsupportedOperationException here; the game's list supports both.
 */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    protected NonNullList(List<E> list) { this.list = list; }

    public static <E> NonNullList<E> create() { return new NonNullList<>(new ArrayList<>()); }

    @SafeVarargs
    public static <E> NonNullList<E> of(E defaultValue, E... elements) {
        return new NonNullList<>(new ArrayList<>(List.of(elements)));
    }

    @Override
    public E get(int index) { return list.get(index); }

    @Override
    public int size() { return list.size(); }
}
