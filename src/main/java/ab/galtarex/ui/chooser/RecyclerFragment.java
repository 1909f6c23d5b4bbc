/*
 * Hosts the theme list. It inflates a layout holding a RecyclerView, gives it a vertical
 * LinearLayoutManager and attaches a ColorThemeAdapter bound to this fragment, which the adapter
 * uses for its context and activity.
 */
package ab.galtarex.ui.chooser;

import app.galtarex.IdResources;
import app.galtarex.LayoutResources;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerFragment extends Fragment {
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutResources.fragment_recycler_view, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		RecyclerView list = (RecyclerView) view.findViewById(IdResources.recycler_view);
		// Adapter changes, such as the full redraw after a theme pick, are declared not to change
		// the RecyclerView's own size.
		list.setHasFixedSize(true);

		// getContext() must be non-null here. The adapter constructor also relies on it to read the colour
		// names.
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		llm.setOrientation(LinearLayoutManager.VERTICAL);
		list.setLayoutManager(llm);

		list.setAdapter(new ColorThemeAdapter(this));
	}
}
