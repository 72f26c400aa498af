// Stands in for the support library's android.support.v7.widget.DefaultItemAnimator (not served by
// any registry). This RecyclerView plays no item animations: items change at once.
package android.support.v7.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {

    /** Whether a changed item cross-fades; with no animations played, changes show at once either way. */
    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
    }
}
