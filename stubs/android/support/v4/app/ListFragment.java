// Stands in for the support library's android.support.v4.app.ListFragment (not served by any
// registry): a Fragment whose view holds a ListView with id android.R.id.list (or is one), which
// setListAdapter fills.
package android.support.v4.app;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {
    private ListAdapter adapter;

    public void setListAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        ListView list = getView() == null ? null : getListView();
        if (list != null) {
            list.setAdapter(adapter);
        }
    }

    /** The list in this fragment's view, given the adapter set so far. */
    public ListView getListView() {
        View root = getView();
        View found = root instanceof ListView ? root : root == null ? null : root.findViewById(android.R.id.list);
        if (!(found instanceof ListView)) {
            // Unlike the support ListFragment, this never builds a list view itself.
            throw new IllegalStateException("Content has no ListView with id android.R.id.list");
        }
        ListView list = (ListView) found;
        if (adapter != null && list.getAdapter() == null) {
            list.setAdapter(adapter);
        }
        return list;
    }
}
