/*
 * Rearranges the video cells inside a ConstraintLayout into a single cell or a 2x2, 3x3 or 4x4
 * grid by rewriting each child's constraint anchors in place. The one static method picks a branch
 * by cell count and walks the first N children, relying on child i carrying the id
 * mediaplaylayoutvideo(i+1), because each cell names its neighbours through those ids. Every grid
 * cell ends with exactly one anchor per side; the unused anchors are reset to -1 so that
 * constraints left from an earlier grid size cannot clash. The 2x2 and 3x3 branches also pin
 * children beyond the grid (the fifth child, or the one at maxwnd) to the bottom-right corner.
 * Nothing here hides a child; GONE cells are only made visible again.
 */
package com.prirorio.smartcam.viewhelp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prirorio.smartcam.R;

/**
 * Has no fields, so separate calls share nothing but the views passed in.
 */
public class MediaPlayHelp {



    /**
     * Re-anchors the children of mediaPlayLayout for a grid of layoutWindow video cells (1, 4, 9 or 16).
     * For a single cell, maxwnd selects the child that fills the layout.
     */
    public static void resetLayout(int layoutWindow, ConstraintLayout mediaPlayLayout,int maxwnd){
        // A null layout makes the call do nothing. No child is null-checked after this, so the
        // layout must already hold at least layoutWindow children, plus a child at maxwnd wherever
        // maxwnd is used, because getChildAt returns null for an index out of range.
        if(mediaPlayLayout == null) return;

        // Reused for every child: each step reads a child's existing LayoutParams, edits them in
        // place and hands them back through setLayoutParams.
        ConstraintLayout.LayoutParams params;

        // Only 1, 4, 9 and 16 have branches. Any other count falls through and leaves the layout
        // unchanged.
        if(layoutWindow == 1){
            // Both paths stretch one child over the whole layout and differ only in which child it
            // is. All other children keep their current constraints and visibility here.
            if(maxwnd == 0){
                // With layoutWindow fixed at 1, this loop runs once, for child 0 only.
                for(int i=0;i<layoutWindow;++i){
                    View view = mediaPlayLayout.getChildAt(i);
                    // A GONE view takes no space in ConstraintLayout, so the stretched cell is
                    // made visible first. INVISIBLE and VISIBLE children are left as they are.
                    if(view.getVisibility() == View.GONE){view.setVisibility(View.VISIBLE);}
                    // The cast holds for direct children of a ConstraintLayout, whose params are
                    // ConstraintLayout.LayoutParams.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    // With all four sides tied to the parent, the cell is bounded by the whole
                    // layout rather than by any sibling.
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    // -1 is ConstraintLayout's UNSET value. Clearing the sibling anchors removes
                    // the grid position the child held before, such as a rightToLeft to a
                    // neighbour from the 2x2 layout, which would otherwise sit on the same side as
                    // the new parent anchor.
                    params.rightToLeft = -1;
                    params.leftToRight = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    // This call is needed even though the params object was edited in place,
                    // because it is what makes the view lay itself out again.
                    view.setLayoutParams(params);
                }
            }else{
                // Here maxwnd indexes the child directly, so it must be a valid child index. Child
                // 0 is not touched on this path; for example, maxwnd 3 stretches the fourth child
                // and leaves the first where it was.
                View view = mediaPlayLayout.getChildAt(maxwnd);
                if(view.getVisibility() == View.GONE){view.setVisibility(View.VISIBLE);}
                params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToLeft = -1;
                params.leftToRight = -1;
                params.topToBottom = -1;
                params.bottomToTop = -1;
                view.setLayoutParams(params);
            }
        }else if(layoutWindow == 4){
            // Children 0 and 1 form the top row and 2 and 3 the bottom row. Each row's pair is
            // tied together horizontally, and children 0 and 2 are tied vertically, so the ids
            // mediaplaylayoutvideo1 to 4 must belong to children 0 to 3 in that order.
            for(int i=0;i<layoutWindow;++i) {
                View view = mediaPlayLayout.getChildAt(i);
                if (i == 0) {
                    // Top-left cell: parent on the left and top, video2 on the right and video3
                    // below. Its mutual anchors with those two cells form the horizontal chain of
                    // row 1 and the vertical chain of the left column.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo2;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToTop = R.id.mediaplaylayoutvideo3;
                    // Clearing the other anchor on each side keeps one constraint per side. For
                    // example, a child coming from the single-cell layout still has rightToRight
                    // set to the parent, which would otherwise remain next to the new rightToLeft.
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToBottom = -1;
                    params.bottomToBottom = -1;
                    view.setLayoutParams(params);
                } else if (i == 1) {
                    // Top-right cell closes the row chain at the parent's right edge. Its top and
                    // bottom are aligned to video1's, so it follows the first row's vertical
                    // position instead of joining the column chain.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo1;
                    params.topToTop = R.id.mediaplaylayoutvideo1;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 2) {
                    // Bottom-left cell sits below video1 and reaches the parent bottom, which
                    // closes the vertical chain that child 0's bottomToTop starts.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo4;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToBottom = R.id.mediaplaylayoutvideo1;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToTop = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 3) {
                    // Bottom-right cell mirrors child 1 but is aligned to video3, which places it
                    // in the second row.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo3;
                    params.topToTop = R.id.mediaplaylayoutvideo3;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo3;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                }
                // Visibility is restored after the params in this branch and before them in the 9
                // and 16 branches. Either order gives the same end state, because the new layout
                // is computed in a later pass.
                if(view.getVisibility() == View.GONE){view.setVisibility(View.VISIBLE);}
            }
            // The fifth child, if present, is pinned to the bottom-right corner with no left or
            // top anchor. This drops any anchors to video4 or video6 that it held as the centre
            // cell of the 3x3 grid. Its visibility is not changed.
            if(mediaPlayLayout.getChildCount()>4){
                View view = mediaPlayLayout.getChildAt(4);
                params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.leftToRight = -1;
                params.topToTop = -1;
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToLeft = -1;
                params.leftToLeft = -1;
                params.topToBottom = -1;
                params.bottomToTop = -1;
                view.setLayoutParams(params);
            }
            // Without a child beyond the grid, maxwnd cannot name an extra cell, so the method
            // stops here. Example: with 4 children and maxwnd 4 the method returns here, while
            // with 17 children and maxwnd 9 the next block runs.
            if(mediaPlayLayout.getChildCount()<=layoutWindow)return;
            // A maxwnd below 4 names a grid cell that is already placed, so only a child outside
            // the grid is moved. Unlike the fifth-child block, this block leaves leftToRight and
            // topToTop unchanged.
            if(maxwnd>=layoutWindow){
                View view = mediaPlayLayout.getChildAt(maxwnd);
                params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToLeft = -1;
                params.leftToLeft = -1;
                params.topToBottom = -1;
                params.bottomToTop = -1;
                view.setLayoutParams(params);
            }
        }else if(layoutWindow == 9){
            // Rows are children 0-2, 3-5 and 6-8. The left column (video1, video4, video7) forms
            // the vertical chain and each row forms a horizontal chain. The middle and right cells
            // take their top and bottom from the left cell of their row.
            for(int i=0;i<layoutWindow;++i) {
                View view = mediaPlayLayout.getChildAt(i);
                if(view.getVisibility() == View.GONE){view.setVisibility(View.VISIBLE);}
                // Top-left cell: parent on the left and top, video2 to the right and video4 below,
                // which starts both the first row chain and the column chain.
                if (i == 0) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo2;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToTop = R.id.mediaplaylayoutvideo4;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToBottom = -1;
                    params.bottomToBottom = -1;
                    view.setLayoutParams(params);
                } else if (i == 1) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft =  R.id.mediaplaylayoutvideo3;
                    params.leftToRight = R.id.mediaplaylayoutvideo1;
                    params.topToTop = R.id.mediaplaylayoutvideo1;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 2) {
                    // The right cell of row 1 closes that row's chain against the parent's right
                    // edge.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo2;
                    params.topToTop = R.id.mediaplaylayoutvideo1;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 3) {
                    // The first cell of row 2 lies below video1 and above video7, which makes it
                    // the middle link of the column chain.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo5;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToBottom = R.id.mediaplaylayoutvideo1;
                    params.bottomToTop = R.id.mediaplaylayoutvideo7;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToTop = -1;
                    params.bottomToBottom = -1;
                    view.setLayoutParams(params);
                }else if (i == 4) {
                    // Centre cell. In the 2x2 layout this same child (index 4) is the one pinned
                    // to the corner, so all of its side anchors are rewritten here to bring it
                    // back into the grid.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo6;
                    params.leftToRight = R.id.mediaplaylayoutvideo4;
                    params.topToTop = R.id.mediaplaylayoutvideo4;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo4;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 5) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo5;
                    params.topToTop = R.id.mediaplaylayoutvideo4;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo4;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 6) {
                    // The bottom-left cell ends the column chain at the parent bottom.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo8;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToBottom = R.id.mediaplaylayoutvideo4;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToTop = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 7) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo9;
                    params.leftToRight = R.id.mediaplaylayoutvideo7;
                    params.topToTop = R.id.mediaplaylayoutvideo7;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo7;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 8) {
                    // The last cell closes row 3 at the parent's right edge, aligned with video7.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo8;
                    params.topToTop = R.id.mediaplaylayoutvideo7;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo7;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                }
            }
            // Index 4 is a grid cell here, so there is no fifth-child step. Only a child at maxwnd
            // beyond the first nine is moved, with the same anchors as in the 2x2 branch. For
            // example, with 16 children and maxwnd 12, the thirteenth child is pinned to the
            // bottom-right corner.
            if(mediaPlayLayout.getChildCount()<=layoutWindow)return;
            if(maxwnd>=layoutWindow){
                View view = mediaPlayLayout.getChildAt(maxwnd);
                params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToLeft = -1;
                params.leftToLeft = -1;
                params.topToBottom = -1;
                params.bottomToTop = -1;
                view.setLayoutParams(params);
            }
        }else if(layoutWindow == 16){
            // Rows are children 0-3, 4-7, 8-11 and 12-15. The first column (video1, video5,
            // video9, video13) forms the vertical chain, and the other cells align their top and
            // bottom with their row's first cell. This branch has no maxwnd step, so maxwnd has no
            // effect when all sixteen cells are laid out.
            for(int i=0;i<layoutWindow;++i) {
                View view = mediaPlayLayout.getChildAt(i);
                if(view.getVisibility() == View.GONE){view.setVisibility(View.VISIBLE);}
                // Top-left cell: video2 on its right and video5 below, which starts the first row
                // chain and the column chain.
                if (i == 0) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo2;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.bottomToTop = R.id.mediaplaylayoutvideo5;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToBottom = -1;
                    params.bottomToBottom = -1;
                    view.setLayoutParams(params);
                } else if (i == 1) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft =  R.id.mediaplaylayoutvideo3;
                    params.leftToRight = R.id.mediaplaylayoutvideo1;
                    params.topToTop = R.id.mediaplaylayoutvideo1;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 2) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo4;
                    params.leftToRight = R.id.mediaplaylayoutvideo2;
                    params.topToTop = R.id.mediaplaylayoutvideo1;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 3) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo3;
                    params.topToTop = R.id.mediaplaylayoutvideo1;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo1;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                }else if (i == 4) {
                    // Row 2 starts below video1 and above video9, the second link of the column
                    // chain.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo6;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToBottom = R.id.mediaplaylayoutvideo1;
                    params.bottomToTop = R.id.mediaplaylayoutvideo9;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToTop = -1;
                    params.bottomToBottom = -1;
                    view.setLayoutParams(params);
                } else if (i == 5) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo7;
                    params.leftToRight = R.id.mediaplaylayoutvideo5;
                    params.topToTop = R.id.mediaplaylayoutvideo5;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo5;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 6) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo8;
                    params.leftToRight = R.id.mediaplaylayoutvideo6;
                    params.topToTop = R.id.mediaplaylayoutvideo5;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo5;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 7) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo7;
                    params.topToTop = R.id.mediaplaylayoutvideo5;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo5;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 8) {
                    // Row 3 starts below video5 and above video13.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo10;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToBottom = R.id.mediaplaylayoutvideo5;
                    params.bottomToTop = R.id.mediaplaylayoutvideo13;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToTop = -1;
                    params.bottomToBottom = -1;
                    view.setLayoutParams(params);
                } else if (i == 9) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo11;
                    params.leftToRight = R.id.mediaplaylayoutvideo9;
                    params.topToTop = R.id.mediaplaylayoutvideo9;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo9;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 10) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo12;
                    params.leftToRight = R.id.mediaplaylayoutvideo10;
                    params.topToTop = R.id.mediaplaylayoutvideo9;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo9;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 11) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo11;
                    params.topToTop = R.id.mediaplaylayoutvideo9;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo9;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                }else if (i == 12) {
                    // Row 4 starts below video9 and ends the column chain at the parent bottom.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo14;
                    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.topToBottom = R.id.mediaplaylayoutvideo9;
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.rightToRight = -1;
                    params.leftToRight = -1;
                    params.topToTop = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 13) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo15;
                    params.leftToRight = R.id.mediaplaylayoutvideo13;
                    params.topToTop = R.id.mediaplaylayoutvideo13;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo13;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 14) {
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToLeft = R.id.mediaplaylayoutvideo16;
                    params.leftToRight = R.id.mediaplaylayoutvideo14;
                    params.topToTop = R.id.mediaplaylayoutvideo13;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo13;
                    params.rightToRight = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                } else if (i == 15) {
                    // The final cell has the parent on its right and video15 on its left, and
                    // shares its top and bottom with video13.
                    params= (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.leftToRight = R.id.mediaplaylayoutvideo15;
                    params.topToTop = R.id.mediaplaylayoutvideo13;
                    params.bottomToBottom = R.id.mediaplaylayoutvideo13;
                    params.rightToLeft = -1;
                    params.leftToLeft = -1;
                    params.topToBottom = -1;
                    params.bottomToTop = -1;
                    view.setLayoutParams(params);
                }
            }
        }
    }



}
