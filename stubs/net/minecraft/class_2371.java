// Stand-in for Minecraft's DefaultedList (class_2371): a fixed-size list whose clear() refills it
// with the default element.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> elements;
    private final E defaultElement;

    private class_2371(int size, E defaultElement) {
        this.elements = new ArrayList<>(Collections.nCopies(size, defaultElement));
        this.defaultElement = defaultElement;
    }

    public static <E> class_2371<E> method_10213(int size, E defaultElement) { return new class_2371<>(size, defaultElement); }

    @Override public E get(int index) { return elements.get(index); }
    /**
     * Accepts null in this stub, whereas Minecraft's list rejects a null element.
     */
    @Override public E set(int index, E element) { return elements.set(index, element); }
    @Override public int size() { return elements.size(); }
    @Override public void clear() { Collections.fill(elements, defaultElement); }
}
