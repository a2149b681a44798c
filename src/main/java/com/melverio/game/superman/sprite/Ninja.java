/*
 * Tracks the player's column, height, movement state, shell and brief invisibility. Game calls
 * update every tick with the climbed height. jump sets the other wall column as target and update
 * slides toward it. Falldown is final, since no method leaves it.
 */
package com.melverio.game.superman.sprite;

public class Ninja {

    public static final int WIDTH = 32;
    public static final int HEIGHT = 48;
    public static final int LEFT = 40;
    public static final int RIGHT = 248;

    public float x = LEFT;
    public float y = 80;
    private float target = LEFT;
    private NinjaStatus status = NinjaStatus.Climb;
    private boolean shell;
    private int invisable;

    /** Until it falls the ninja's bottom is 80 above the height; a jump moves 24 a tick. */
    public void update(long climbed) {
        // Counting down comes first, so it continues even while falling.
        if (invisable > 0) {
            invisable--;
        }
        if (status == NinjaStatus.Falldown) {
            // Falling ignores the climb and drops 8 a tick.
            y -= 8;
            return;
        }
        // Locked 80 above the climb when not falling, so the ninja keeps its place on screen.
        y = climbed + 80;
        if (status == NinjaStatus.Jump) {
            // Moves min(24, distance) toward the target: 40 to 248 is 208, which takes eight steps
            // of 24 and a last one of 16, nine ticks in all.
            x += Math.signum(target - x) * Math.min(24, Math.abs(target - x));
            // Exact float equality holds because the last step is exactly the remaining distance.
            if (x == target) {
                status = NinjaStatus.Climb;
            }
        }
    }

    public void jump() {
        if (status == NinjaStatus.Climb) {
            status = NinjaStatus.Jump;
            // The target is the other column. A jump is ignored while already jumping or falling.
            target = x == LEFT ? RIGHT : LEFT;
        }
    }

    public void falldown() {
        status = NinjaStatus.Falldown;
    }

    public NinjaStatus getStatus() {
        return status;
    }

    public void equipShell() {
        shell = true;
    }

    public void putdownShell() {
        shell = false;
        // Losing the shell brings 30 ticks of invisibility.
        invisable = 30;
    }

    public boolean hasShell() {
        return shell;
    }

    public boolean getInvisable() {
        return invisable > 0;
    }
}
