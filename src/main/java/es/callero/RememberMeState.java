/*
 * Holds one global flag that is raised while a remembered spawn point is re-applied.
 */
package es.callero;

public final class RememberMeState {
    public static boolean restoringSpawnPoint = false;
}
