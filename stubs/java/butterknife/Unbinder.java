// Stand-in for ButterKnife (undoes a binding).
package butterknife;

public interface Unbinder {

    Unbinder EMPTY = () -> { };

    void unbind();
}
