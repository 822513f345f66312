// Stand-in for the motion layout's container, for its transition listener type.
package app.motion;

public interface MotionContainer {
    /** Told when a transition starts and ends. */
    interface Listener {
        void onStart();

        void onEnd();
    }
}
