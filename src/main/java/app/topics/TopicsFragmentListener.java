package app.topics;

/** Listener a topic list hands to its adapter; TopicsFragment.TopicsCallback is the one in use. */
public interface TopicsFragmentListener {
}
