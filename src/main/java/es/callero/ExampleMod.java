/*
 * Holds the mod identifier constant and an init hook whose body is empty.
 */
package es.callero;

public final class ExampleMod {
    public static final String MOD_ID = "remember_me";

    public static void init() {
    }
}
