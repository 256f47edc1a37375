/*
 * Supplies a value of type T on demand through its single get method.
 */
package lorberex.rendalio;

public interface Getter<T> {
    T get();
}
