/*
 * Untyped two-argument function contract: apply maps two Objects to an Object.
 */
package app.functional;

public interface BinaryFunction {
    Object apply(Object arg1, Object arg2);
}
