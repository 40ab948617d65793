// Stand-in for the AndroidRate library's button click listener (obfuscated as o8.h_2).
package o8;

/**
 * Told which rate dialog button was pressed (a DialogInterface.BUTTON_* value).
 */
public interface h_2 {
    void a(int which);
}
