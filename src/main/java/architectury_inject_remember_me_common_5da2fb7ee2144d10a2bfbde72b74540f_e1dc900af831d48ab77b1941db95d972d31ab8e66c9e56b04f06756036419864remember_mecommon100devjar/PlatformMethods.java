/*
 * Reports the current target as a fixed string, always "fabric".
 */
package architectury_inject_remember_me_common_5da2fb7ee2144d10a2bfbde72b74540f_e1dc900af831d48ab77b1941db95d972d31ab8e66c9e56b04f06756036419864remember_mecommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
