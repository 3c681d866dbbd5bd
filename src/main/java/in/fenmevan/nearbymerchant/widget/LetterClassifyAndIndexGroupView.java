/*
 * A letter-grouped list with an alphabet sidebar. init places a PinnedHeaderListView across the
 * frame and a 30dp-wide BladeView on the right edge. setData sorts each item into a bucket by the
 * first letter of PinYin2Abbreviation.cn2py applied to its index string, builds a MySectionIndexer
 * from the bucket counts, and hands it to a DefaultAdapter. The adapter shows a letter title on
 * the first row of each section and drives the pinned header while the list scrolls. Tapping a
 * sidebar letter finds its slot in letterCollection, maps it to that section's first row and
 * scrolls there. Rows are shown in list order, so the data must already be ordered by the same
 * letters for the titles to match the rows.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyrabex.essential.utils.PinYin2Abbreviation;
import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.Arrays;
import java.util.List;

public class LetterClassifyAndIndexGroupView extends FrameLayout {

    /**
     * 27 titles, "#" followed by A to Z, matching the default letterCollection one character for
     * one entry.
     */
    private static final String[] INDEX_LETTERS = new String[] { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private PinnedHeaderListView listView;
    private BladeView bladeView;
    private DefaultAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Each character is one sidebar entry and one count bucket. Slot 0 also collects items whose
     * first letter is not found in this string.
     */
    private String letterCollection = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Section titles, paired by index with letterCollection's buckets. The two must have the same
     * length when setData runs, or MySectionIndexer throws.
     */
    private String[] classifyLetters = INDEX_LETTERS;
    private MySectionIndexer sectionIndexer;
    private Context context;

    public LetterClassifyAndIndexGroupView(@NonNull Context context) {
        this(context, null);
    }

    public LetterClassifyAndIndexGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterClassifyAndIndexGroupView(@NonNull Context context, @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        //listview
        listView = new PinnedHeaderListView(context);
        FrameLayout.LayoutParams listViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(listViewParams);
        listView.setDivider(null);
        addView(listView);

        //bladeview, sidebar
        bladeView = new BladeView(context);
        FrameLayout.LayoutParams bladeViewParams = new FrameLayout.LayoutParams(ScreenUtil.dip2px(context, 30),
                LayoutParams.MATCH_PARENT);
        bladeViewParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        bladeView.setLayoutParams(bladeViewParams);
        bladeView.setBackgroundResource(R.color.palette_transparent);
        addView(bladeView);

        // Sends the default letters to the sidebar through the same split that callers use.
        setLetterCollection(letterCollection);
        //点击bladeview  listview 滚动到某个index
        bladeView.setOnItemClickListener(str -> {
            if (!TextUtils.isEmpty(str)) {
                // With the default letters, tapping "C" gives 3 and scrolls to the first row of
                // the fourth section. A letter not in the collection gives -1, which
                // getPositionForSection returns unchanged as -1.
                int index = letterCollection.indexOf(str);
                // Before the first setData there is no indexer, so sidebar taps do nothing.
                if (sectionIndexer != null) {
                    int section = sectionIndexer.getPositionForSection(index);
                    listView.setSelection(section);
                }
            }
        });
    }

    /**
     * A null or empty collection is logged and ignored, keeping the previous letters. Otherwise it
     * is split into one-character strings for the sidebar. For example, "#AB" gives "#", "A" and
     * "B".
     */
    public void setLetterCollection(String collection) {
        if (collection == null || collection.length() == 0) {
            Log.e("LetterClassifyAndIndexG", "setLetterCollection: letterCollection is " + collection);
            return;
        }
        letterCollection = collection;
        String[] ss = new String[collection.length()];
        for (int i = 0; i < ss.length; i++) {
            ss[i] = String.valueOf(collection.charAt(i));
        }
        bladeView.setIndexLetterCollection(ss);
    }

    /**
     * Stored without copying. MySectionIndexer later trims each entry and replaces null entries
     * with "" in this same array.
     */
    public void setClassifyLetterCollection(String[] classifyArray) {
        this.classifyLetters = classifyArray;
    }

    /**
     * A null or empty list is only logged, so the list keeps whatever it showed before.
     */
    public void setData(List<? extends IndexDataInterface> data) {
        if (data == null || data.size() == 0) {
            Log.e("LetterClassifyAndIndexG", "onDataSetChanged: data list is " + data);
            return;
        }
        populate(data);
    }

    /**
     * Kept so that populate can attach the listener again after it installs an adapter.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Only used by a later setData, which replaces this adapter's data with the new list.
     */
    public void setAdapter(DefaultAdapter defaultAdapter) {
        adapter = defaultAdapter;
    }

    private void populate(List<? extends IndexDataInterface> data) {
        int[] counts = new int[letterCollection.length()];
        String index;
        for (IndexDataInterface indexData : data) {
            // Only the first character of the abbreviation is looked up. indexOf is
            // case-sensitive, so it must match the case used in letterCollection.
            index = PinYin2Abbreviation.cn2py(indexData.getIndexString()).substring(0, 1);
            int index1 = letterCollection.indexOf(index);
            // Unmatched first letters are counted under slot 0. With the default letters, an item
            // whose abbreviation starts with "5" is counted under "#".
            if (index1 == -1) {
                counts[0]++;
                continue;
            }
            counts[index1]++;
        }

        // The counts become section start rows. For example, counts 2, 0, 3 for "#", "A", "B" give
        // starts 0, 2 and 2.
        sectionIndexer = new MySectionIndexer(classifyLetters, counts);
        if (adapter == null) {
            adapter = new DefaultAdapter(context, data);
        } else {
            // The adapter is reused, and its data is replaced directly through the nested class's
            // private field.
            adapter.data = data;
        }
        adapter.setSectionIndexer(sectionIndexer);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // The adapter also serves as the scroll listener, so each scroll updates the pinned header
        // through onScroll.
        listView.setOnScrollListener(adapter);

        // Each populate inflates a new header view and gives it to the list.
        listView.setPinnedHeaderView(
                LayoutInflater.from(context).inflate(R.layout.viewholder_letter_header, listView, false));
    }

    /**
     * Maps sections to their first list rows using running totals of the per-section counts. It
     * maps rows back to sections with a binary search over those start rows.
     */
    public static class MySectionIndexer implements SectionIndexer {

        private final String[] _sections;

        private final int[] sectionStartPositions;

        private final int itemCount;

        public MySectionIndexer(String[] sections, int[] counts) {
            if (sections == null || counts == null) {
                throw new NullPointerException();
            }
            if (sections.length != counts.length) {
                throw new IllegalArgumentException("The sections and counts arrays must have the same length");
            }
            _sections = sections;
            sectionStartPositions = new int[counts.length];
            int itemCount = 0;
            // Example: counts 2, 0, 3 give starts 0, 2, 2 and an itemCount of 5. An empty section
            // shares its start with the next section.
            for (int i = 0; i < counts.length; ++i) {
                if (_sections[i] == null) {
                    _sections[i] = "";
                } else {
                    _sections[i] = _sections[i].trim();
                }
                sectionStartPositions[i] = itemCount;
                itemCount += counts[i];
            }
            this.itemCount = itemCount;
        }

        @Override
        public String[] getSections() {
            return _sections;
        }

        @Override
        public int getPositionForSection(int section) {
            // Any section outside the array gives -1, including the section after the last one.
            return section >= 0 && section < _sections.length ? sectionStartPositions[section] : -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Rows outside 0 to itemCount - 1 belong to no section.
            if (position < 0 || position >= itemCount) {
                return -1;
            }
            int index = Arrays.binarySearch(sectionStartPositions, position);
            /*
             * Consider this example: section positions are 0, 3, 5; the supplied position is 4. The
             * section corresponding to position 4 starts at position 3, so the expected return value
             * is 1. Binary search will not find 4 in the array and thus will return -insertPosition-1,
             * i.e. -3. To get from that number to the expected value of 1 we need to negate and
             * subtract 2.
             */
            if (index >= 0) {
                // Empty sections create repeated start values, and binarySearch may land on any of
                // them. This loop moves forward to the last section with that start, which is the
                // one holding the row. With starts 0, 2, 2 and row 2, a hit at 1 becomes 2.
                for (int i = index; i < sectionStartPositions.length; i++) {
                    if (sectionStartPositions[index] < sectionStartPositions[i]) {
                        index = i - 1;
                        break;
                    } else if (i == sectionStartPositions.length - 1) {
                        index = i;
                        break;
                    }
                }
            }
            // A hit is the section itself; a miss is turned into the section before the insertion
            // point, as the example above shows.
            return index >= 0 ? index : -index - 2;
        }

    }

    /**
     * Lists the data rows, shows a section title on each section's first row, and answers the
     * pinned-header queries through the shared MySectionIndexer. setSectionIndexer must be called
     * before the list asks for views.
     */
    public static class DefaultAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
            PinnedHeaderListView.PinnedHeaderAdapter {

        private List<? extends IndexDataInterface> data;

        protected MySectionIndexer mSectionIndexer;

        private LayoutInflater inflater;

        private int lastPinnedPosition = -1;

        public DefaultAdapter(Context context, List<? extends IndexDataInterface> data) {
            inflater = LayoutInflater.from(context);
            this.data = data;
        }

        public void setSectionIndexer(MySectionIndexer indexer) {
            this.mSectionIndexer = indexer;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only a PinnedHeaderListView gets its header updated, using the first visible row.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }

        @Override
        public int getCount() {
            // With no data the list shows no rows, and no indexer lookups take place.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Rows are reused; the holder stored in the tag avoids looking up the two text views
            // again.
            if (view == null) {
                view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
                holder = new ViewHolder();
                holder.title = (TextView) view.findViewById(R.id.tv_title);
                holder.content = (TextView) view.findViewById(R.id.tv_content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            IndexDataInterface data1 = data.get(position);
            int section = mSectionIndexer.getSectionForPosition(position);
            // The title shows only when this row starts its section. With starts 0, 3, 5, rows 0,
            // 3 and 4 show titles and rows 1, 2 and 4's neighbours inside a section do not.
            if (mSectionIndexer.getPositionForSection(section) == position) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(mSectionIndexer.getSections()[section]);
            } else {
                holder.title.setVisibility(View.GONE);
            }
            holder.content.setText(data1.getIndexString());
            return view;
        }

        public static class ViewHolder {
            public TextView title;
            public TextView content;
        }

        @Override
        public int getPinnedHeaderState(int position) {
            int realPosition = position;
            if (realPosition < 0) {
                return 0;
            }

            if (lastPinnedPosition != -1 && lastPinnedPosition == realPosition) {
                return 0;
            }

            lastPinnedPosition = -1;

            int section = mSectionIndexer.getSectionForPosition(realPosition);
            int nextSectionPosition = mSectionIndexer.getPositionForSection(section + 1);
            if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
                return 2;
            }

            return 1;
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
            // The header shows the title of the section that contains the given row.
            int section = mSectionIndexer.getSectionForPosition(position);
            String title = mSectionIndexer.getSections()[section];
            ((TextView) header.findViewById(R.id.tv_title)).setText(title);
        }
    }

    /**
     * Supplies the string that is both shown as the row's content and turned into its first letter
     * for grouping.
     */
    public interface IndexDataInterface {
        public String getIndexString();
    }
}
