/*
 * Shrinks or grows the text of a MagicTextView so it fits the view's inner box. Each trigger
 * (text, size, line or width change) leads to adjustTextSize, which measures the padded area and
 * binary-searches whole pixel sizes between a minimum (8sp by default) and the current maximum.
 * The search asks the SizeTester whether the text laid out at a candidate size fits, and the
 * winning size is applied through the superclass in pixels. Results can be cached per text length,
 * and changes to the limits clear that cache before searching again.
 */
package com.nordevo.akahndbharatphotoframe.Sticker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public class AutoResizeTextView extends MagicTextView {
    /**
     * Sentinel for _maxLines meaning any number of lines; the tester then skips its line-count
     * check.
     */
    private static final int NO_LINE_LIMIT = -1;
    private interface SizeTester {

        public int onTestSize(int suggestedSize, RectF availableSpace);
    }
    private final RectF _availableSpaceRect = new RectF();
    /**
     * Maps text length to the last size found for it; a stored 0 reads the same as a missing
     * entry.
     */
    private final SparseIntArray _textCachedSizes = new SparseIntArray();
    private final SizeTester _sizeTester;
    private float _spacingMult = 1.0f;
    private float _spacingAdd = 0.0f;
    private int _widthLimit;
    /**
     * Has no initializer, so a value stored by the overridden line setters while the superclass
     * constructor runs is kept; 0 means none was stored.
     */
    private int _maxLines;
    private boolean _enableSizeCache = true;
    /**
     * Stays false until the end of the constructor, so adjustTextSize does nothing before
     * _sizeTester exists.
     */
    private boolean _initialized = false;
    private float _minTextSize ;
    private float _maxTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _minTextSize=TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        // The size from the XML or theme becomes the upper bound of the search.
        _maxTextSize=getTextSize();

        if (_maxLines == 0) {
            // no value was assigned during construction
            _maxLines = NO_LINE_LIMIT;
        }
        // prepare size tester:
        _sizeTester = new SizeTester() {
            final RectF textRect = new RectF();
            // The tester has its own paint, so setting candidate sizes on it does not change the
            // paint the view draws with.
            final TextPaint paint = new TextPaint(getPaint());

            @Override
            public int onTestSize(int suggestedSize, RectF availableSpace) {
                // Measures at 1.2 times the candidate, so a size that passes fits with room to
                // spare at its real, smaller size.
                paint.setTextSize(suggestedSize * 1.2f);

                String text = getText().toString();

                // Single-line text is measured as one unwrapped run: font spacing for height,
                // advance width for width.
                if (getMaxLines() == 1) {
                    textRect.bottom = paint.getFontSpacing();
                    textRect.right = paint.measureText(text);
                } else {
                    // Wraps at _widthLimit, which adjustTextSize sets just before the search,
                    // using the stored line spacing.
                    StaticLayout layout = new StaticLayout(text, paint, _widthLimit,
                            Layout.Alignment.ALIGN_NORMAL, _spacingMult, _spacingAdd, true);

                    // Return early if we have more lines:
                    if (getMaxLines() != NO_LINE_LIMIT && layout.getLineCount() > getMaxLines()) {
                        return 1;
                    }
                    textRect.bottom = layout.getHeight();                    
                    int max = -1;
                    // Width is taken as the widest wrapped line rather than the wrap width.
                    for (int i=0 ; i<layout.getLineCount(); i++ )
                    {
                      if ( max < layout.getLineWidth( i ) )
                       max = (int) layout.getLineWidth( i );
                    }  
                    textRect.right =  max; 
                    
                }                              
                textRect.offsetTo(0, 0);
                // Both rects start at the origin, so contains compares only width and height.
                if (availableSpace.contains(textRect)) {                    
                    // may be too small, don't worry we will find the best match
                    return -1;
                }
                // else, too big
                return 1;
            }
        };
        _initialized = true;
    }

    @Override
    public void setTextSize(float size) {
        // Taken as a pixel upper bound with no unit conversion; cached sizes found under the old
        // bound are dropped.
        _maxTextSize=size;
        _textCachedSizes.clear();
        adjustTextSize();
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        _maxLines = maxlines;
        // The superclass is updated first so the view's own line limit matches _maxLines before
        // the re-fit.
        reAdjust();
    }

    @Override
    public int getMaxLines() {
        return _maxLines;
    }

    @Override
    public void setSingleLine() {
        super.setSingleLine();
        _maxLines = 1;
        reAdjust();
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            _maxLines = 1;
        } else {
            _maxLines = NO_LINE_LIMIT;
        }
        reAdjust();
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        _maxLines = lines;
        reAdjust();
    }

    @Override
    public void setTextSize(int unit, float size) {
        Context c = getContext();
        Resources r;
        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();
        // Converts to pixels with the display metrics, e.g. 20sp at a scaled density of 2.0 gives
        // a 40px upper bound.
        _maxTextSize = TypedValue.applyDimension(
                unit, size, r.getDisplayMetrics());
        _textCachedSizes.clear();
        adjustTextSize();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Kept for the tester's StaticLayout; no re-fit starts here, so the new spacing takes
        // effect at the next adjustment.
        _spacingMult = mult;
        _spacingAdd = add;
    }

    /**
     * Set the lower text size limit and invalidate the view
     */
    public void setMinTextSize(float minTextSize) {
        _minTextSize = minTextSize;
        reAdjust();
    }

    /**
     * Recompute the text size so the text fits the available space
     */
    public void reAdjust() {
        // Sizes cached under other limits are dropped. The cache does not exist yet while the
        // superclass constructor runs.
        if (_initialized) {
            _textCachedSizes.clear();
        }
        adjustTextSize();
    }

        
    private void adjustTextSize() {
        if (!_initialized) {
            return;
        }
        // Sizes are truncated to whole pixels because the search works in ints.
        int startSize = (int) _minTextSize;
        // Before the first measure pass the measured size is 0, so the box is empty, every test
        // reports too big and the search returns the minimum.
        final int heightLimit = getMeasuredHeight() - getCompoundPaddingBottom()
                - getCompoundPaddingTop();
        _widthLimit = getMeasuredWidth() - getCompoundPaddingLeft()
                - getCompoundPaddingRight();

        _availableSpaceRect.right = _widthLimit;
        _availableSpaceRect.bottom = heightLimit;
        super.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, 
                efficientTextSizeSearch(startSize, (int) _maxTextSize, _sizeTester, _availableSpaceRect));
    }

    /**
     * Enables or disables size caching, enabling it will improve performance
     * where you are animating a value inside TextView. This stores the font
     * size against getText().length() Be careful though while enabling it as 0
     * takes more space than any other text length.
     * 
     * @param enable
     */
    public void setEnableSizeCache(boolean enable) {
        _enableSizeCache = enable;
        _textCachedSizes.clear();
        adjustTextSize();
    }

    private int efficientTextSizeSearch(int start, int end, SizeTester sizeTester,
            RectF availableSpace) {
        if (!_enableSizeCache) {
            // Without the cache every call runs a full search.
            return binarySearch(start, end, sizeTester, availableSpace);
        }
        String text = getText().toString();
        // The key is the character count, so different strings of equal length share one cached
        // size.
        int key = text == null ? 0 : text.length();
        int size = _textCachedSizes.get(key);
        // 0 is the SparseIntArray default for a missing key, so only nonzero sizes count as hits.
        if (size != 0) {
            return size;
        }
        size = binarySearch(start, end, sizeTester, availableSpace);
        _textCachedSizes.put(key, size);
        return size;
    }

    private int binarySearch(int start, int end, SizeTester sizeTester,
            RectF availableSpace) {
        int lastBest = start;
        int lo = start;
        // The range is start through end - 1, so the maximum size itself is never tried.
        int hi = end - 1;
        int mid = 0;
        while (lo <= hi) {
            mid = (lo + hi) >>> 1;
            int midValCmp = sizeTester.onTestSize(mid, availableSpace);
            // Negative means the text fits, so the search moves upward. E.g. start 8, end 40, text
            // fitting up to 28: mid 23 fits, 31 too big, 27 fits, 29 too big, 28 fits, then the
            // loop ends with lastBest 28.
            if (midValCmp < 0) {
                lastBest = lo;
                lo = mid + 1;
            } else if (midValCmp > 0) {
                hi = mid - 1;
                lastBest = hi;
            } else {
                return mid;
            }
        }
        // make sure to return last best
        // this is what should always be returned
        return Math.max(lastBest, start);

    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
            final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Each edit re-fits, and with the cache on it reuses the size stored for the new length
        // when one exists.
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cleared on every call, even when the size is unchanged, since cached sizes belong to the
        // old box.
        _textCachedSizes.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a real change in width or height starts a new search.
        if (w != oldw || h != oldh) {
            reAdjust();
        }
    }

    @Override
    public void setSelection(int index) {

        super.setSelection(index);
    }

    @Override
    public TextPaint getPaint(){
        return super.getPaint();
    }
}
