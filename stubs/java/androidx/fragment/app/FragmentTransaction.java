// Stand-in for androidx FragmentTransaction (queued add/hide/show run by the FragmentManager on the main looper).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private static final int OP_ADD = 1;
    private static final int OP_HIDE = 2;
    private static final int OP_SHOW = 3;
    private static final int OP_REMOVE = 4;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final FragmentManager mManager;
    private final List<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    /** Adds the fragment into the container view with that id, under the tag. */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Op(OP_ADD, fragment, containerViewId, tag));
        return this;
    }

    /** Hides the fragment's view. */
    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment, 0, null));
        return this;
    }

    /** Shows a hidden fragment's view again. */
    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(OP_SHOW, fragment, 0, null));
        return this;
    }

    /** Schedules the transaction on the main looper. */
    public int commit() {
        checkNotCommitted();
        mManager.enqueue(this);
        // Always returns 0 and never checks saved state; androidx returns a negative number when
        // off the back stack and throws IllegalStateException after the state is saved.
        return 0;
    }

    FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment, 0, null));
        return this;
    }

    /** Runs the transaction at once (FragmentPagerAdapter). */
    void commitNow() {
        checkNotCommitted();
        run();
    }

    private void checkNotCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    void run() {
        for (Op op : mOps) {
            switch (op.cmd) {
                case OP_ADD:
                    mManager.addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case OP_HIDE:
                    mManager.setHidden(op.fragment, true);
                    break;
                case OP_SHOW:
                    mManager.setHidden(op.fragment, false);
                    break;
                case OP_REMOVE:
                    mManager.removeFragment(op.fragment);
                    break;
            }
        }
    }
}
