/*
 * Untyped one-argument function contract: apply maps one Object to an Object.
 */
package app.functional;

public interface UnaryFunction {
    Object apply(Object arg);
}
