/*
 * Shows one page of a tabbed sticker picker as a grid of drawables named "s" plus a number, with
 * the page position choosing the number range. Selection state lives in the shared
 * Constants.stickerArrayList, matched by name, and Constants.stickerValue counts selections across
 * pages, capped at 10. fillSticker sets the range and starts a background task that builds the
 * name list; when it completes it creates the adapter, which colors each cell's background by
 * selection. Each click toggles one entry, updates the count, reports it to SelectedImageActivity1
 * when that is the host, and redraws the grid.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import android.app.Fragment;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItem;
import com.nordevo.akahndbharatphotoframe.R;
import com.nordevo.akahndbharatphotoframe.SelectedImageActivity1;
import com.nordevo.akahndbharatphotoframe.view.Constants;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Sticker extends Fragment {

    /**
     * Names for this page; filled by fetchSticker and handed to the adapter as the same list
     * object.
     */
    ArrayList<String> stringArrayList = new ArrayList<>();
    ArrayList<String> selectedStrings;
    GridView gridView;
    StickerAdapter stickerAdapter;
    /**
     * Inclusive range of sticker numbers for this page, set by fillSticker before the task reads
     * it.
     */
    int end_pos=0;
    int start_pos=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sticker, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page index comes from the arguments the pager item supplies.
        int position = FragmentPagerItem.getPosition(getArguments());
        gridView = view.findViewById(R.id.gridView);
        fillSticker(position);

        selectedStrings = new ArrayList<>();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Linear scan for the entry whose name matches the clicked cell; if none matches,
                // the click does nothing.
                for (int i = 0; i < Constants.stickerArrayList.size(); i++) {
                    if (Constants.stickerArrayList.get(i).getName().equals(stringArrayList.get(position))) {
                        if (Constants.stickerArrayList.get(i).isSelected()) {
                            Constants.stickerArrayList.get(i).setSelected(false);
                            Constants.stickerValue--;
                            if (getActivity() instanceof SelectedImageActivity1) {
                                ((SelectedImageActivity1) getActivity()).stickerCounting(String.valueOf(Constants.stickerValue));
                            }
                            stickerAdapter.notifyDataSetChanged();
                            break;
                        } else {
                            // The cap is checked only before selecting; deselecting is always
                            // allowed.
                            if (Constants.stickerValue == 10) {
                                Toast.makeText(getActivity(), "Can't select more than 10 sticker.", Toast.LENGTH_SHORT).show();
                                break;
                            }
                            Constants.stickerArrayList.get(i).setSelected(true);
                            Constants.stickerValue++;
                            if (getActivity() instanceof SelectedImageActivity1) {
                                ((SelectedImageActivity1) getActivity()).stickerCounting(String.valueOf(Constants.stickerValue));
                            }
                            stickerAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        });
    }


    public void fillSticker(int pos) {
        // Positions outside 0 to 10 keep the previous range; e.g. position 2 yields s81 to s105,
        // 25 names.
        stringArrayList.clear();

        if (pos == 0) {
            start_pos = 392;
            end_pos = 431;
        }
        if (pos == 1) {
            start_pos = 1;
            end_pos = 80;
        }
        if (pos == 2) {
            start_pos = 81;
            end_pos = 105;
        }
        if (pos == 3) {
            start_pos = 106;
            end_pos = 169;
        }
        if (pos == 4) {
            start_pos = 170;
            end_pos = 234;
        }
        if (pos == 5) {
            start_pos = 235;
            end_pos = 283;
        }
        if (pos == 6) {
            start_pos = 284;
            end_pos = 307;
        }
        if (pos == 7) {
            start_pos = 308;
            end_pos = 319;
        }
        if (pos == 8) {
            start_pos = 320;
            end_pos = 339;
        }
        if (pos == 9) {
            start_pos = 340;
            end_pos = 371;
        }
        if (pos == 10) {
            start_pos = 372;
            end_pos = 391;
        }

        new fetchSticker().execute();
    }

    public class fetchSticker extends AsyncTask<String, Void, Void> {


        @Override
        protected Void doInBackground(String... params) {
            try {
                // Both ends are inclusive, so the page holds end_pos - start_pos + 1 names.
                for(int i=start_pos;i<=end_pos;i++){
                    stringArrayList.add("s"+i);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Emptied again right before the background fill so the list holds only this run's
            // names.
            stringArrayList.clear();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The adapter exists only from here on; until then the grid has no items, so no item
            // click reaches the listener.
            stickerAdapter = new StickerAdapter(getActivity(), stringArrayList);
            gridView.setAdapter(stickerAdapter);
            super.onPostExecute(aVoid);
        }
    }


    public class StickerAdapter extends BaseAdapter {
        List<Integer> selectedPositions = new ArrayList<>();
        ArrayList<String> stickers;
        LayoutInflater inflater;
        Context context;

        public StickerAdapter(Context c, ArrayList<String> stickers) {
            this.stickers = stickers;
            inflater = LayoutInflater.from(c);
            context = c;
        }

        public int getCount() {
            return stickers.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int pos, View inView, ViewGroup parent) {
            // A fresh row is inflated on every call; inView is not reused.
            View rowView = inflater.inflate(R.layout.sticker, parent, false);
            final MyViewHolder holder = new MyViewHolder();
            holder.imageView = rowView.findViewById(R.id.sticker_img);
            for (int i = 0; i < Constants.stickerArrayList.size(); i++) {
                // Matches on name, as the click handler does; a match sets the background for its
                // selection state.
                if (Constants.stickerArrayList.get(i).getName().equals(stickers.get(pos))) {
                    if (Constants.stickerArrayList.get(i).isSelected()) {
                        holder.imageView.setBackgroundResource(R.color.Sticker_Selected_Color);
                    } else {
                        holder.imageView.setBackgroundResource(R.color.Sticker_BG_Color);
                    }

                    // getIdentifier turns the name into a drawable id in the app package, and
                    // Glide loads it into the cell.
                    Glide.with(getActivity()).load(getResources().getIdentifier(stickers.get(pos), "drawable", getActivity().getPackageName())).into(holder.imageView);
                    return rowView;
                }
            }
            // No shared entry has this name: the image loads but no selection color is set.
            Glide.with(getActivity()).load(getResources().getIdentifier(stickers.get(pos), "drawable", getActivity().getPackageName())).into(holder.imageView);
            return rowView;
        }

        private class MyViewHolder {
            ImageView imageView;
        }
    }
}
