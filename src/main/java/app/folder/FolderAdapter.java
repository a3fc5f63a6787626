/*
 * List adapter for an image folder chooser. Its first row is a synthetic all-images entry,
 * followed by one row per folder. List positions are shifted by one against the folders list.
 * getView fills in each row's name and image count and shows the indicator only on the row at
 * selectedPosition.
 */
package app.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaiky.imagespickers.R;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {

    public List<Folder> folders = new ArrayList<>();
    /**
     * The list position of the highlighted row, where the all-images row is 0.
     */
    public int selectedPosition = 0;

    public Context mContext;

    public LayoutInflater mInflater;

    public FolderAdapter(Context mContext) {
        mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        // One extra row for the all-images entry, so with no folders the count is still 1.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the all-images row and has no folder, so it returns null; any other
        // position i reads folders at i - 1.
        if (i == 0) return null;
        return folders.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.imageselector_item_folder, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            // A reused row carries its holder in the tag that the ViewHolder constructor set.
            holder = (ViewHolder) view.getTag();
        }
        if (holder != null) {
            if (i == 0) {
                holder.folderName.setText(R.string.all_folder);
                // The all-images row shows the total across every folder, followed by the sheet
                // string.
                holder.imageCount.setText(new StringBuilder()
                        .append("").append(getImageCount())
                        .append(mContext
                                .getResources()
                                .getText(R.string.sheet)).toString());
            } else {
                Folder folder = (Folder) getItem(i);
                holder.folderName.setText(folder.name);
                holder.imageCount.setText(new StringBuilder()
                        .append("").append(folder.images.size())
                        .append(mContext
                                .getResources()
                                .getText(R.string.sheet)
                        ).toString());
            }
            // Every bound row sets the indicator both ways, because a recycled row may still show
            // an earlier selection.
            if (selectedPosition == i) {
                holder.indicator.setVisibility(View.VISIBLE);
            } else {
                holder.indicator.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }


    /**
     * Sums the image counts over all folders and gives 0 for a null or empty list; for example,
     * folders with 3 and 5 images give 8.
     */
    private int getImageCount() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (Folder f : folders) {
                count += f.images.size();
            }
        }
        return count;
    }

    /**
     * Caches a row's views and stores itself as that view's tag so getView can reuse it.
     */
    public class ViewHolder {
        public ImageView folderImage;
        public TextView folderName;
        public TextView imageCount;
        public ImageView indicator;

        public ViewHolder(View view) {
            folderImage = view.findViewById(R.id.folder_image);
            folderName = view.findViewById(R.id.folder_name_text);
            imageCount = view.findViewById(R.id.image_num_text);
            indicator = view.findViewById(R.id.indicator);
            view.setTag(this);
        }

    }
}
