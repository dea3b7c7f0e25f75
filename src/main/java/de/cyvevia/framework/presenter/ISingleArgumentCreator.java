package de.cyvevia.framework.presenter;

/**
 * Creates an object of type T from one argument of type A.
 */
public interface ISingleArgumentCreator<T, A> {
    T create(A arg);
}
