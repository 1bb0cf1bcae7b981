/*
 * Binds the views of one inflated layout to typed fields, so calling code reads each view as a
 * field instead of looking it up by id. The inflate overloads build the view tree from the
 * activity_dyanmic layout and pass its root to bind. bind finds each required descendant by id and
 * hands them all, in a fixed positional order, to the constructor. bind either returns a binding
 * whose fields are all non-null or throws before any binding exists. After construction nothing
 * changes: every field is final, and most views come in numbered sets for indices 1 to 10.
 */
package com.beldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.R;

public final class ActivityDyanmicBinding implements ViewBinding {
  /**
   * The root of the bound tree. Its type is CoordinatorLayout because bind casts its argument to
   * that class, and getRoot returns this reference. coordinatorprepaid is filled from the same
   * cast, so when the binding comes from bind the two fields refer to one object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Amt and amt are separate fields whose names differ only in case. Amt is a LinearLayout bound
   * from the id Amt. amt is a Spinner bound from the id amt. Mixing them up in calling code yields
   * a view of a different class.
   */
  @NonNull
  public final LinearLayout Amt;

  /**
   * Bound from the id DropAmt, whose capital letters carry into the field name unchanged. Ids
   * written with underscores are converted instead: each underscore is dropped and the letter
   * after it is upper-cased.
   */
  @NonNull
  public final LinearLayout DropAmt;

  /**
   * Bound from ac_part_ment; removing the underscores and raising the following letters gives
   * acPartMent. Searching the layout for the field name finds nothing, so use the id form when
   * tracing a view back to the layout.
   */
  @NonNull
  public final TextView acPartMent;

  @NonNull
  public final TextView acPay;

  /**
   * A TextView bound from the id addinfo, which has no underscores, so the field name keeps the
   * id's all-lowercase spelling.
   */
  @NonNull
  public final TextView addinfo;

  /**
   * The only Spinner in the binding. Every other input-like view here is an EditText, a TextView
   * or a Button, so code that reads a selection rather than text applies only to this field.
   */
  @NonNull
  public final Spinner amt;

  /**
   * bAmt, bDue, bMax and bStatus are four TextViews bound from b_amt, b_due, b_max and b_status.
   * bind looks them up in that order, right after amt, so a missing b_due stops the scan before
   * b_max and b_status are checked.
   */
  @NonNull
  public final TextView bAmt;

  @NonNull
  public final TextView bDue;

  @NonNull
  public final TextView bMax;

  @NonNull
  public final TextView bStatus;

  /**
   * An AppCompatImageView, not a TextView, although it sits between the b* TextViews and the bill*
   * TextViews. Code that sets text or an image must match the class here.
   */
  @NonNull
  public final AppCompatImageView bill;

  /**
   * billCustName and billNumber come from ids with underscores, while billdate and billperiod keep
   * lowercase names because their ids have none. All four are TextViews.
   */
  @NonNull
  public final TextView billCustName;

  @NonNull
  public final TextView billNumber;

  @NonNull
  public final TextView billdate;

  @NonNull
  public final TextView billperiod;

  /**
   * A TextView bound from ca_text and looked up just before the root is cast, so it is the last
   * view checked before coordinatorprepaid is assigned.
   */
  @NonNull
  public final TextView caText;

  /**
   * Not looked up by id. bind sets this field to the root view itself, cast to CoordinatorLayout,
   * so it is the same object as rootView and no missing-view check applies to it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  /**
   * Error TextViews come two per index from 1 to 10, one named ...Textbox and one
   * ...Textboxmultiline. Index 10 appears before index 1 because the order matches a character
   * sort of the ids: in error_showfield10_textbox and error_showfield1_textbox the first
   * difference is '0' against '_', and '0' sorts lower.
   */
  @NonNull
  public final TextView errorShowfield10Textbox;

  @NonNull
  public final TextView errorShowfield10Textboxmultiline;

  /**
   * Index 1's pair of error TextViews follows index 10's. Indices 2 to 9 then follow in plain
   * numeric order, two fields each, ending with errorShowfield9Textboxmultiline.
   */
  @NonNull
  public final TextView errorShowfield1Textbox;

  @NonNull
  public final TextView errorShowfield1Textboxmultiline;

  @NonNull
  public final TextView errorShowfield2Textbox;

  @NonNull
  public final TextView errorShowfield2Textboxmultiline;

  @NonNull
  public final TextView errorShowfield3Textbox;

  @NonNull
  public final TextView errorShowfield3Textboxmultiline;

  @NonNull
  public final TextView errorShowfield4Textbox;

  @NonNull
  public final TextView errorShowfield4Textboxmultiline;

  @NonNull
  public final TextView errorShowfield5Textbox;

  @NonNull
  public final TextView errorShowfield5Textboxmultiline;

  @NonNull
  public final TextView errorShowfield6Textbox;

  @NonNull
  public final TextView errorShowfield6Textboxmultiline;

  @NonNull
  public final TextView errorShowfield7Textbox;

  @NonNull
  public final TextView errorShowfield7Textboxmultiline;

  @NonNull
  public final TextView errorShowfield8Textbox;

  @NonNull
  public final TextView errorShowfield8Textboxmultiline;

  @NonNull
  public final TextView errorShowfield9Textbox;

  @NonNull
  public final TextView errorShowfield9Textboxmultiline;

  /**
   * errorinputAmount, errormnlabel and errormnno are TextViews whose names match their ids
   * exactly. None has an underscore, so no letters were raised.
   */
  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errormnlabel;

  @NonNull
  public final TextView errormnno;

  /**
   * Image views named fieldNFile, bound from fieldN_file for N from 1 to 10, with index 10 first
   * by the same sort as the error views. These are distinct from showfieldNFile, a TextView, and
   * showfieldNFileSearch, another image view; the three differ only in prefix and suffix.
   */
  @NonNull
  public final AppCompatImageView field10File;

  @NonNull
  public final AppCompatImageView field1File;

  @NonNull
  public final AppCompatImageView field2File;

  @NonNull
  public final AppCompatImageView field3File;

  @NonNull
  public final AppCompatImageView field4File;

  @NonNull
  public final AppCompatImageView field5File;

  @NonNull
  public final AppCompatImageView field6File;

  @NonNull
  public final AppCompatImageView field7File;

  @NonNull
  public final AppCompatImageView field8File;

  @NonNull
  public final AppCompatImageView field9File;

  /**
   * An AppCompatImageView bound from the id icon. It is looked up right after field9File and
   * before the input views.
   */
  @NonNull
  public final AppCompatImageView icon;

  /**
   * An EditText bound from input_amount. inputOp, declared next, is a TextView despite the shared
   * input prefix, so editable-text calls such as getText().clear() suit only this field of the
   * two.
   */
  @NonNull
  public final EditText inputAmount;

  /**
   * A TextView, not an EditText; its id input_op shares the input_ prefix with input_amount, but
   * the class differs.
   */
  @NonNull
  public final TextView inputOp;

  @NonNull
  public final TextView marqueetext;

  /**
   * An AppCompatImageView bound from menu_back.
   */
  @NonNull
  public final AppCompatImageView menuBack;

  /**
   * mnlabel and mnno are both EditTexts bound from ids of the same spelling. Their error TextViews
   * in this binding are errormnlabel and errormnno.
   */
  @NonNull
  public final EditText mnlabel;

  @NonNull
  public final EditText mnno;

  @NonNull
  public final TextView note;

  /**
   * recharge and viewBill are the only two Buttons in the binding. recharge is looked up mid-way
   * through bind, while viewBill is the very last lookup.
   */
  @NonNull
  public final Button recharge;

  /**
   * A ScrollView found like any other descendant. Because the lookup searches below each child of
   * the root, views nested inside it are found by their own ids without going through this field.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * A LinearLayout bound from show_cust_no; like the other showfield containers, it is a layout
   * rather than a text or input view.
   */
  @NonNull
  public final LinearLayout showCustNo;

  /**
   * Bound from showfield10_10_dropdown. Dropping the underscores turns index 10's containers into
   * showfield1010* and index 1's, from showfield1_1_*, into showfield11*. So showfield11Dropdown
   * belongs to index 1, not to an index 11.
   */
  @NonNull
  public final LinearLayout showfield1010Dropdown;

  @NonNull
  public final LinearLayout showfield1010File;

  @NonNull
  public final LinearLayout showfield1010Textbox;

  @NonNull
  public final LinearLayout showfield1010Textboxmultiline;

  /**
   * An EditText, although its suffix matches the LinearLayout showfield1010Dropdown. The
   * double-digit name is the container and the single-index name is the EditText, and both are
   * bound from different ids.
   */
  @NonNull
  public final EditText showfield10Dropdown;

  /**
   * Each index has three image views: DropdownSearch, FileSearch and ImageSearch, bound from
   * showfieldN_dropdown_search, _file_search and _image_search. All are AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView showfield10DropdownSearch;

  /**
   * A TextView bound from showfield10_file. It is separate from field10File, an image view, and
   * from showfield1010File, a LinearLayout; the three names differ only in prefix and digits.
   */
  @NonNull
  public final TextView showfield10File;

  @NonNull
  public final AppCompatImageView showfield10FileSearch;

  @NonNull
  public final AppCompatImageView showfield10ImageSearch;

  /**
   * showfield10Textbox and showfield10Textboxmultiline are both EditTexts. They correspond by name
   * to errorShowfield10Textbox and errorShowfield10Textboxmultiline, the two error TextViews for
   * index 10.
   */
  @NonNull
  public final EditText showfield10Textbox;

  @NonNull
  public final EditText showfield10Textboxmultiline;

  /**
   * Index 1's four LinearLayout containers, bound from showfield1_1_dropdown, _file, _textbox and
   * _textboxmultiline. They are declared between index 10's views and index 1's own views by the
   * same text sort as the ids.
   */
  @NonNull
  public final LinearLayout showfield11Dropdown;

  @NonNull
  public final LinearLayout showfield11File;

  @NonNull
  public final LinearLayout showfield11Textbox;

  @NonNull
  public final LinearLayout showfield11Textboxmultiline;

  /**
   * Index 1's seven non-container views: an EditText for Dropdown, three image views for the
   * searches, a TextView for File, and EditTexts for Textbox and Textboxmultiline. Every index
   * from 1 to 10 repeats this exact set of classes.
   */
  @NonNull
  public final EditText showfield1Dropdown;

  @NonNull
  public final AppCompatImageView showfield1DropdownSearch;

  @NonNull
  public final TextView showfield1File;

  @NonNull
  public final AppCompatImageView showfield1FileSearch;

  @NonNull
  public final AppCompatImageView showfield1ImageSearch;

  @NonNull
  public final EditText showfield1Textbox;

  @NonNull
  public final EditText showfield1Textboxmultiline;

  /**
   * Index 2's containers, bound from showfield2_2_*. Like every showfieldNN* field they are
   * LinearLayouts, while the single-index showfield2* fields below hold EditTexts, TextViews and
   * image views.
   */
  @NonNull
  public final LinearLayout showfield22Dropdown;

  @NonNull
  public final LinearLayout showfield22File;

  @NonNull
  public final LinearLayout showfield22Textbox;

  @NonNull
  public final LinearLayout showfield22Textboxmultiline;

  /**
   * The same EditText/image/TextView sequence as index 1, in the same order. Constructor
   * parameters and bind's final call list this sequence positionally for each index.
   */
  @NonNull
  public final EditText showfield2Dropdown;

  @NonNull
  public final AppCompatImageView showfield2DropdownSearch;

  @NonNull
  public final TextView showfield2File;

  @NonNull
  public final AppCompatImageView showfield2FileSearch;

  @NonNull
  public final AppCompatImageView showfield2ImageSearch;

  @NonNull
  public final EditText showfield2Textbox;

  @NonNull
  public final EditText showfield2Textboxmultiline;

  /**
   * Index 3's containers. Each index declares its four LinearLayouts before its seven other views.
   * A new per-index view therefore has to be added in the same slot for all ten indices, in the
   * field list, the constructor parameters and assignments, and bind's lookups and final call.
   */
  @NonNull
  public final LinearLayout showfield33Dropdown;

  @NonNull
  public final LinearLayout showfield33File;

  @NonNull
  public final LinearLayout showfield33Textbox;

  @NonNull
  public final LinearLayout showfield33Textboxmultiline;

  @NonNull
  public final EditText showfield3Dropdown;

  @NonNull
  public final AppCompatImageView showfield3DropdownSearch;

  @NonNull
  public final TextView showfield3File;

  @NonNull
  public final AppCompatImageView showfield3FileSearch;

  @NonNull
  public final AppCompatImageView showfield3ImageSearch;

  @NonNull
  public final EditText showfield3Textbox;

  @NonNull
  public final EditText showfield3Textboxmultiline;

  /**
   * Index 4's containers. Their lookups in bind come after all of index 3's views, so a layout
   * missing both showfield3_textbox and showfield4_4_file reports only the index-3 id.
   */
  @NonNull
  public final LinearLayout showfield44Dropdown;

  @NonNull
  public final LinearLayout showfield44File;

  @NonNull
  public final LinearLayout showfield44Textbox;

  @NonNull
  public final LinearLayout showfield44Textboxmultiline;

  /**
   * showfield4Dropdown is an EditText like every other showfieldNDropdown. The Dropdown suffix
   * does not make it a Spinner; amt is the only Spinner here.
   */
  @NonNull
  public final EditText showfield4Dropdown;

  @NonNull
  public final AppCompatImageView showfield4DropdownSearch;

  @NonNull
  public final TextView showfield4File;

  @NonNull
  public final AppCompatImageView showfield4FileSearch;

  @NonNull
  public final AppCompatImageView showfield4ImageSearch;

  @NonNull
  public final EditText showfield4Textbox;

  @NonNull
  public final EditText showfield4Textboxmultiline;

  /**
   * Index 5's containers. Here showfield55File is a LinearLayout, showfield5File a TextView and
   * field5File an image view: three ids and three classes told apart only by digits and prefix.
   */
  @NonNull
  public final LinearLayout showfield55Dropdown;

  @NonNull
  public final LinearLayout showfield55File;

  @NonNull
  public final LinearLayout showfield55Textbox;

  @NonNull
  public final LinearLayout showfield55Textboxmultiline;

  @NonNull
  public final EditText showfield5Dropdown;

  @NonNull
  public final AppCompatImageView showfield5DropdownSearch;

  @NonNull
  public final TextView showfield5File;

  @NonNull
  public final AppCompatImageView showfield5FileSearch;

  @NonNull
  public final AppCompatImageView showfield5ImageSearch;

  @NonNull
  public final EditText showfield5Textbox;

  @NonNull
  public final EditText showfield5Textboxmultiline;

  /**
   * Index 6's containers. The fields are public and final, so code elsewhere can change these
   * views' state, such as visibility or text, but cannot point a field at a different view.
   */
  @NonNull
  public final LinearLayout showfield66Dropdown;

  @NonNull
  public final LinearLayout showfield66File;

  @NonNull
  public final LinearLayout showfield66Textbox;

  @NonNull
  public final LinearLayout showfield66Textboxmultiline;

  @NonNull
  public final EditText showfield6Dropdown;

  @NonNull
  public final AppCompatImageView showfield6DropdownSearch;

  @NonNull
  public final TextView showfield6File;

  @NonNull
  public final AppCompatImageView showfield6FileSearch;

  @NonNull
  public final AppCompatImageView showfield6ImageSearch;

  @NonNull
  public final EditText showfield6Textbox;

  @NonNull
  public final EditText showfield6Textboxmultiline;

  /**
   * Index 7's containers, bound from showfield7_7_dropdown, _file, _textbox and _textboxmultiline,
   * and looked up in bind in that order before index 7's other views.
   */
  @NonNull
  public final LinearLayout showfield77Dropdown;

  @NonNull
  public final LinearLayout showfield77File;

  @NonNull
  public final LinearLayout showfield77Textbox;

  @NonNull
  public final LinearLayout showfield77Textboxmultiline;

  @NonNull
  public final EditText showfield7Dropdown;

  @NonNull
  public final AppCompatImageView showfield7DropdownSearch;

  @NonNull
  public final TextView showfield7File;

  @NonNull
  public final AppCompatImageView showfield7FileSearch;

  @NonNull
  public final AppCompatImageView showfield7ImageSearch;

  @NonNull
  public final EditText showfield7Textbox;

  @NonNull
  public final EditText showfield7Textboxmultiline;

  /**
   * Index 8's containers. As with every index, a missing container id ends bind before that
   * index's EditTexts and image views are checked.
   */
  @NonNull
  public final LinearLayout showfield88Dropdown;

  @NonNull
  public final LinearLayout showfield88File;

  @NonNull
  public final LinearLayout showfield88Textbox;

  @NonNull
  public final LinearLayout showfield88Textboxmultiline;

  @NonNull
  public final EditText showfield8Dropdown;

  @NonNull
  public final AppCompatImageView showfield8DropdownSearch;

  @NonNull
  public final TextView showfield8File;

  @NonNull
  public final AppCompatImageView showfield8FileSearch;

  @NonNull
  public final AppCompatImageView showfield8ImageSearch;

  @NonNull
  public final EditText showfield8Textbox;

  @NonNull
  public final EditText showfield8Textboxmultiline;

  /**
   * Index 9's containers, the last numbered set in declaration order, because index 10's set was
   * placed ahead of index 1's by the text sort.
   */
  @NonNull
  public final LinearLayout showfield99Dropdown;

  @NonNull
  public final LinearLayout showfield99File;

  @NonNull
  public final LinearLayout showfield99Textbox;

  @NonNull
  public final LinearLayout showfield99Textboxmultiline;

  /**
   * The last block of single-index views. bind checks them just before the four remaining views
   * text, toolbar, txt and viewBill.
   */
  @NonNull
  public final EditText showfield9Dropdown;

  @NonNull
  public final AppCompatImageView showfield9DropdownSearch;

  @NonNull
  public final TextView showfield9File;

  @NonNull
  public final AppCompatImageView showfield9FileSearch;

  @NonNull
  public final AppCompatImageView showfield9ImageSearch;

  @NonNull
  public final EditText showfield9Textbox;

  @NonNull
  public final EditText showfield9Textboxmultiline;

  /**
   * A TextView bound from the id text.
   */
  @NonNull
  public final TextView text;

  /**
   * A LinearLayout bound from the id toolbar, not a toolbar widget class, so toolbar-specific
   * methods are not available on this field.
   */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * A CardView, not a TextView, bound from the id txt.
   */
  @NonNull
  public final CardView txt;

  /**
   * A Button bound from view_bill. It is the final constructor parameter and the last lookup in
   * bind, so it is the id named when every other view is present and only this one is missing.
   */
  @NonNull
  public final Button viewBill;

  public ActivityDyanmicBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout Amt,
      @NonNull LinearLayout DropAmt, @NonNull TextView acPartMent, @NonNull TextView acPay,
      @NonNull TextView addinfo, @NonNull Spinner amt, @NonNull TextView bAmt,
      @NonNull TextView bDue, @NonNull TextView bMax, @NonNull TextView bStatus,
      @NonNull AppCompatImageView bill, @NonNull TextView billCustName,
      @NonNull TextView billNumber, @NonNull TextView billdate, @NonNull TextView billperiod,
      @NonNull TextView caText, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull TextView errorShowfield10Textbox, @NonNull TextView errorShowfield10Textboxmultiline,
      @NonNull TextView errorShowfield1Textbox, @NonNull TextView errorShowfield1Textboxmultiline,
      @NonNull TextView errorShowfield2Textbox, @NonNull TextView errorShowfield2Textboxmultiline,
      @NonNull TextView errorShowfield3Textbox, @NonNull TextView errorShowfield3Textboxmultiline,
      @NonNull TextView errorShowfield4Textbox, @NonNull TextView errorShowfield4Textboxmultiline,
      @NonNull TextView errorShowfield5Textbox, @NonNull TextView errorShowfield5Textboxmultiline,
      @NonNull TextView errorShowfield6Textbox, @NonNull TextView errorShowfield6Textboxmultiline,
      @NonNull TextView errorShowfield7Textbox, @NonNull TextView errorShowfield7Textboxmultiline,
      @NonNull TextView errorShowfield8Textbox, @NonNull TextView errorShowfield8Textboxmultiline,
      @NonNull TextView errorShowfield9Textbox, @NonNull TextView errorShowfield9Textboxmultiline,
      @NonNull TextView errorinputAmount, @NonNull TextView errormnlabel,
      @NonNull TextView errormnno, @NonNull AppCompatImageView field10File,
      @NonNull AppCompatImageView field1File, @NonNull AppCompatImageView field2File,
      @NonNull AppCompatImageView field3File, @NonNull AppCompatImageView field4File,
      @NonNull AppCompatImageView field5File, @NonNull AppCompatImageView field6File,
      @NonNull AppCompatImageView field7File, @NonNull AppCompatImageView field8File,
      @NonNull AppCompatImageView field9File, @NonNull AppCompatImageView icon,
      @NonNull EditText inputAmount, @NonNull TextView inputOp, @NonNull TextView marqueetext,
      @NonNull AppCompatImageView menuBack, @NonNull EditText mnlabel, @NonNull EditText mnno,
      @NonNull TextView note, @NonNull Button recharge, @NonNull ScrollView scroll,
      @NonNull LinearLayout showCustNo, @NonNull LinearLayout showfield1010Dropdown,
      @NonNull LinearLayout showfield1010File, @NonNull LinearLayout showfield1010Textbox,
      @NonNull LinearLayout showfield1010Textboxmultiline, @NonNull EditText showfield10Dropdown,
      @NonNull AppCompatImageView showfield10DropdownSearch, @NonNull TextView showfield10File,
      @NonNull AppCompatImageView showfield10FileSearch,
      @NonNull AppCompatImageView showfield10ImageSearch, @NonNull EditText showfield10Textbox,
      @NonNull EditText showfield10Textboxmultiline, @NonNull LinearLayout showfield11Dropdown,
      @NonNull LinearLayout showfield11File, @NonNull LinearLayout showfield11Textbox,
      @NonNull LinearLayout showfield11Textboxmultiline, @NonNull EditText showfield1Dropdown,
      @NonNull AppCompatImageView showfield1DropdownSearch, @NonNull TextView showfield1File,
      @NonNull AppCompatImageView showfield1FileSearch,
      @NonNull AppCompatImageView showfield1ImageSearch, @NonNull EditText showfield1Textbox,
      @NonNull EditText showfield1Textboxmultiline, @NonNull LinearLayout showfield22Dropdown,
      @NonNull LinearLayout showfield22File, @NonNull LinearLayout showfield22Textbox,
      @NonNull LinearLayout showfield22Textboxmultiline, @NonNull EditText showfield2Dropdown,
      @NonNull AppCompatImageView showfield2DropdownSearch, @NonNull TextView showfield2File,
      @NonNull AppCompatImageView showfield2FileSearch,
      @NonNull AppCompatImageView showfield2ImageSearch, @NonNull EditText showfield2Textbox,
      @NonNull EditText showfield2Textboxmultiline, @NonNull LinearLayout showfield33Dropdown,
      @NonNull LinearLayout showfield33File, @NonNull LinearLayout showfield33Textbox,
      @NonNull LinearLayout showfield33Textboxmultiline, @NonNull EditText showfield3Dropdown,
      @NonNull AppCompatImageView showfield3DropdownSearch, @NonNull TextView showfield3File,
      @NonNull AppCompatImageView showfield3FileSearch,
      @NonNull AppCompatImageView showfield3ImageSearch, @NonNull EditText showfield3Textbox,
      @NonNull EditText showfield3Textboxmultiline, @NonNull LinearLayout showfield44Dropdown,
      @NonNull LinearLayout showfield44File, @NonNull LinearLayout showfield44Textbox,
      @NonNull LinearLayout showfield44Textboxmultiline, @NonNull EditText showfield4Dropdown,
      @NonNull AppCompatImageView showfield4DropdownSearch, @NonNull TextView showfield4File,
      @NonNull AppCompatImageView showfield4FileSearch,
      @NonNull AppCompatImageView showfield4ImageSearch, @NonNull EditText showfield4Textbox,
      @NonNull EditText showfield4Textboxmultiline, @NonNull LinearLayout showfield55Dropdown,
      @NonNull LinearLayout showfield55File, @NonNull LinearLayout showfield55Textbox,
      @NonNull LinearLayout showfield55Textboxmultiline, @NonNull EditText showfield5Dropdown,
      @NonNull AppCompatImageView showfield5DropdownSearch, @NonNull TextView showfield5File,
      @NonNull AppCompatImageView showfield5FileSearch,
      @NonNull AppCompatImageView showfield5ImageSearch, @NonNull EditText showfield5Textbox,
      @NonNull EditText showfield5Textboxmultiline, @NonNull LinearLayout showfield66Dropdown,
      @NonNull LinearLayout showfield66File, @NonNull LinearLayout showfield66Textbox,
      @NonNull LinearLayout showfield66Textboxmultiline, @NonNull EditText showfield6Dropdown,
      @NonNull AppCompatImageView showfield6DropdownSearch, @NonNull TextView showfield6File,
      @NonNull AppCompatImageView showfield6FileSearch,
      @NonNull AppCompatImageView showfield6ImageSearch, @NonNull EditText showfield6Textbox,
      @NonNull EditText showfield6Textboxmultiline, @NonNull LinearLayout showfield77Dropdown,
      @NonNull LinearLayout showfield77File, @NonNull LinearLayout showfield77Textbox,
      @NonNull LinearLayout showfield77Textboxmultiline, @NonNull EditText showfield7Dropdown,
      @NonNull AppCompatImageView showfield7DropdownSearch, @NonNull TextView showfield7File,
      @NonNull AppCompatImageView showfield7FileSearch,
      @NonNull AppCompatImageView showfield7ImageSearch, @NonNull EditText showfield7Textbox,
      @NonNull EditText showfield7Textboxmultiline, @NonNull LinearLayout showfield88Dropdown,
      @NonNull LinearLayout showfield88File, @NonNull LinearLayout showfield88Textbox,
      @NonNull LinearLayout showfield88Textboxmultiline, @NonNull EditText showfield8Dropdown,
      @NonNull AppCompatImageView showfield8DropdownSearch, @NonNull TextView showfield8File,
      @NonNull AppCompatImageView showfield8FileSearch,
      @NonNull AppCompatImageView showfield8ImageSearch, @NonNull EditText showfield8Textbox,
      @NonNull EditText showfield8Textboxmultiline, @NonNull LinearLayout showfield99Dropdown,
      @NonNull LinearLayout showfield99File, @NonNull LinearLayout showfield99Textbox,
      @NonNull LinearLayout showfield99Textboxmultiline, @NonNull EditText showfield9Dropdown,
      @NonNull AppCompatImageView showfield9DropdownSearch, @NonNull TextView showfield9File,
      @NonNull AppCompatImageView showfield9FileSearch,
      @NonNull AppCompatImageView showfield9ImageSearch, @NonNull EditText showfield9Textbox,
      @NonNull EditText showfield9Textboxmultiline, @NonNull TextView text,
      @NonNull LinearLayout toolbar, @NonNull CardView txt, @NonNull Button viewBill) {
    // this. is required because each parameter has the same name as the field it fills and would
    // otherwise shadow it. Without it, an assignment would write the parameter to itself and leave
    // the final field unset, which the compiler rejects.
    this.rootView = rootView;
    this.Amt = Amt;
    this.DropAmt = DropAmt;
    this.acPartMent = acPartMent;
    this.acPay = acPay;
    this.addinfo = addinfo;
    this.amt = amt;
    this.bAmt = bAmt;
    this.bDue = bDue;
    this.bMax = bMax;
    this.bStatus = bStatus;
    this.bill = bill;
    this.billCustName = billCustName;
    this.billNumber = billNumber;
    this.billdate = billdate;
    this.billperiod = billperiod;
    this.caText = caText;
    // When called from bind, this receives the same object as rootView two lines above; the
    // constructor does not compare the two.
    this.coordinatorprepaid = coordinatorprepaid;
    this.errorShowfield10Textbox = errorShowfield10Textbox;
    this.errorShowfield10Textboxmultiline = errorShowfield10Textboxmultiline;
    this.errorShowfield1Textbox = errorShowfield1Textbox;
    this.errorShowfield1Textboxmultiline = errorShowfield1Textboxmultiline;
    this.errorShowfield2Textbox = errorShowfield2Textbox;
    this.errorShowfield2Textboxmultiline = errorShowfield2Textboxmultiline;
    this.errorShowfield3Textbox = errorShowfield3Textbox;
    this.errorShowfield3Textboxmultiline = errorShowfield3Textboxmultiline;
    this.errorShowfield4Textbox = errorShowfield4Textbox;
    this.errorShowfield4Textboxmultiline = errorShowfield4Textboxmultiline;
    this.errorShowfield5Textbox = errorShowfield5Textbox;
    this.errorShowfield5Textboxmultiline = errorShowfield5Textboxmultiline;
    this.errorShowfield6Textbox = errorShowfield6Textbox;
    this.errorShowfield6Textboxmultiline = errorShowfield6Textboxmultiline;
    this.errorShowfield7Textbox = errorShowfield7Textbox;
    this.errorShowfield7Textboxmultiline = errorShowfield7Textboxmultiline;
    this.errorShowfield8Textbox = errorShowfield8Textbox;
    this.errorShowfield8Textboxmultiline = errorShowfield8Textboxmultiline;
    this.errorShowfield9Textbox = errorShowfield9Textbox;
    this.errorShowfield9Textboxmultiline = errorShowfield9Textboxmultiline;
    this.errorinputAmount = errorinputAmount;
    this.errormnlabel = errormnlabel;
    this.errormnno = errormnno;
    this.field10File = field10File;
    this.field1File = field1File;
    this.field2File = field2File;
    this.field3File = field3File;
    this.field4File = field4File;
    this.field5File = field5File;
    this.field6File = field6File;
    this.field7File = field7File;
    this.field8File = field8File;
    this.field9File = field9File;
    this.icon = icon;
    this.inputAmount = inputAmount;
    this.inputOp = inputOp;
    this.marqueetext = marqueetext;
    this.menuBack = menuBack;
    this.mnlabel = mnlabel;
    this.mnno = mnno;
    this.note = note;
    this.recharge = recharge;
    this.scroll = scroll;
    this.showCustNo = showCustNo;
    // The double-digit container fields and the single-index view fields of each index are
    // assigned in declaration order. The order of assignments has no effect, but the parameter
    // order must match bind's call.
    this.showfield1010Dropdown = showfield1010Dropdown;
    this.showfield1010File = showfield1010File;
    this.showfield1010Textbox = showfield1010Textbox;
    this.showfield1010Textboxmultiline = showfield1010Textboxmultiline;
    this.showfield10Dropdown = showfield10Dropdown;
    this.showfield10DropdownSearch = showfield10DropdownSearch;
    this.showfield10File = showfield10File;
    this.showfield10FileSearch = showfield10FileSearch;
    this.showfield10ImageSearch = showfield10ImageSearch;
    this.showfield10Textbox = showfield10Textbox;
    this.showfield10Textboxmultiline = showfield10Textboxmultiline;
    this.showfield11Dropdown = showfield11Dropdown;
    this.showfield11File = showfield11File;
    this.showfield11Textbox = showfield11Textbox;
    this.showfield11Textboxmultiline = showfield11Textboxmultiline;
    this.showfield1Dropdown = showfield1Dropdown;
    this.showfield1DropdownSearch = showfield1DropdownSearch;
    this.showfield1File = showfield1File;
    this.showfield1FileSearch = showfield1FileSearch;
    this.showfield1ImageSearch = showfield1ImageSearch;
    this.showfield1Textbox = showfield1Textbox;
    this.showfield1Textboxmultiline = showfield1Textboxmultiline;
    this.showfield22Dropdown = showfield22Dropdown;
    this.showfield22File = showfield22File;
    this.showfield22Textbox = showfield22Textbox;
    this.showfield22Textboxmultiline = showfield22Textboxmultiline;
    this.showfield2Dropdown = showfield2Dropdown;
    this.showfield2DropdownSearch = showfield2DropdownSearch;
    this.showfield2File = showfield2File;
    this.showfield2FileSearch = showfield2FileSearch;
    this.showfield2ImageSearch = showfield2ImageSearch;
    this.showfield2Textbox = showfield2Textbox;
    this.showfield2Textboxmultiline = showfield2Textboxmultiline;
    this.showfield33Dropdown = showfield33Dropdown;
    this.showfield33File = showfield33File;
    this.showfield33Textbox = showfield33Textbox;
    this.showfield33Textboxmultiline = showfield33Textboxmultiline;
    this.showfield3Dropdown = showfield3Dropdown;
    this.showfield3DropdownSearch = showfield3DropdownSearch;
    this.showfield3File = showfield3File;
    this.showfield3FileSearch = showfield3FileSearch;
    this.showfield3ImageSearch = showfield3ImageSearch;
    this.showfield3Textbox = showfield3Textbox;
    this.showfield3Textboxmultiline = showfield3Textboxmultiline;
    this.showfield44Dropdown = showfield44Dropdown;
    this.showfield44File = showfield44File;
    this.showfield44Textbox = showfield44Textbox;
    this.showfield44Textboxmultiline = showfield44Textboxmultiline;
    this.showfield4Dropdown = showfield4Dropdown;
    this.showfield4DropdownSearch = showfield4DropdownSearch;
    this.showfield4File = showfield4File;
    this.showfield4FileSearch = showfield4FileSearch;
    this.showfield4ImageSearch = showfield4ImageSearch;
    this.showfield4Textbox = showfield4Textbox;
    this.showfield4Textboxmultiline = showfield4Textboxmultiline;
    this.showfield55Dropdown = showfield55Dropdown;
    this.showfield55File = showfield55File;
    this.showfield55Textbox = showfield55Textbox;
    this.showfield55Textboxmultiline = showfield55Textboxmultiline;
    this.showfield5Dropdown = showfield5Dropdown;
    this.showfield5DropdownSearch = showfield5DropdownSearch;
    this.showfield5File = showfield5File;
    this.showfield5FileSearch = showfield5FileSearch;
    this.showfield5ImageSearch = showfield5ImageSearch;
    this.showfield5Textbox = showfield5Textbox;
    this.showfield5Textboxmultiline = showfield5Textboxmultiline;
    this.showfield66Dropdown = showfield66Dropdown;
    this.showfield66File = showfield66File;
    this.showfield66Textbox = showfield66Textbox;
    this.showfield66Textboxmultiline = showfield66Textboxmultiline;
    this.showfield6Dropdown = showfield6Dropdown;
    this.showfield6DropdownSearch = showfield6DropdownSearch;
    this.showfield6File = showfield6File;
    this.showfield6FileSearch = showfield6FileSearch;
    this.showfield6ImageSearch = showfield6ImageSearch;
    this.showfield6Textbox = showfield6Textbox;
    this.showfield6Textboxmultiline = showfield6Textboxmultiline;
    this.showfield77Dropdown = showfield77Dropdown;
    this.showfield77File = showfield77File;
    this.showfield77Textbox = showfield77Textbox;
    this.showfield77Textboxmultiline = showfield77Textboxmultiline;
    this.showfield7Dropdown = showfield7Dropdown;
    this.showfield7DropdownSearch = showfield7DropdownSearch;
    this.showfield7File = showfield7File;
    this.showfield7FileSearch = showfield7FileSearch;
    this.showfield7ImageSearch = showfield7ImageSearch;
    this.showfield7Textbox = showfield7Textbox;
    this.showfield7Textboxmultiline = showfield7Textboxmultiline;
    this.showfield88Dropdown = showfield88Dropdown;
    this.showfield88File = showfield88File;
    this.showfield88Textbox = showfield88Textbox;
    this.showfield88Textboxmultiline = showfield88Textboxmultiline;
    this.showfield8Dropdown = showfield8Dropdown;
    this.showfield8DropdownSearch = showfield8DropdownSearch;
    this.showfield8File = showfield8File;
    this.showfield8FileSearch = showfield8FileSearch;
    this.showfield8ImageSearch = showfield8ImageSearch;
    this.showfield8Textbox = showfield8Textbox;
    this.showfield8Textboxmultiline = showfield8Textboxmultiline;
    this.showfield99Dropdown = showfield99Dropdown;
    this.showfield99File = showfield99File;
    this.showfield99Textbox = showfield99Textbox;
    this.showfield99Textboxmultiline = showfield99Textboxmultiline;
    this.showfield9Dropdown = showfield9Dropdown;
    this.showfield9DropdownSearch = showfield9DropdownSearch;
    this.showfield9File = showfield9File;
    this.showfield9FileSearch = showfield9FileSearch;
    this.showfield9ImageSearch = showfield9ImageSearch;
    this.showfield9Textbox = showfield9Textbox;
    this.showfield9Textboxmultiline = showfield9Textboxmultiline;
    this.text = text;
    this.toolbar = toolbar;
    this.txt = txt;
    this.viewBill = viewBill;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, which is declared as View, to
   * CoordinatorLayout, so callers get coordinator methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored reference, so repeated calls give the same object, identical to
    // coordinatorprepaid for a binding made by bind.
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The result is a
   * detached tree whose root the caller must add to a window or container itself.
   */
  @NonNull
  public static ActivityDyanmicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build the root's layout parameters from, so
    // the root has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only when asked, and binds the result. Any
   * exception from bind reaches the caller unchanged, and no binding is returned.
   */
  @NonNull
  public static ActivityDyanmicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. With a non-null parent the
    // inflater still uses it to build the root's layout parameters, and it returns the layout's
    // own root rather than the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.activity_dyanmic, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, addView is called on
    // null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      // Attaching happens before binding, so if bind then throws, the root stays a child of parent
      // while inflate ends with the exception.
      parent.addView(root);
    }
    // bind receives the inflated root in both branches, never the parent.
    return bind(root);
  }

  /**
   * Finds each required view under rootView by id, stopping at the first one absent, and builds
   * the binding only when all are present. It makes no change to the views.
   */
  @NonNull
  public static ActivityDyanmicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is the only route to the return. Each failed lookup breaks out of it,
    // skipping the return, and control falls to the code after the block with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.Amt;
      // findChildViewById is generic in its return type, so the cast to LinearLayout happens at
      // this assignment. A view with this id but of another class throws ClassCastException here
      // rather than producing null, and that case never reaches the missing-view message.
      LinearLayout Amt = ViewBindings.findChildViewById(rootView, id);
      // The checks run strictly in order and stop at the first null. If both Amt and view_bill are
      // absent, only Amt is reported, so reordering lookups changes which id a failure names.
      if (Amt == null) {
        break missingId;
      }

      // Each lookup follows the same three steps: record the id, search under the root, and break
      // on null. A new view must follow the same pattern, or a failure would report the id of the
      // previous lookup.
      id = R.id.DropAmt;
      LinearLayout DropAmt = ViewBindings.findChildViewById(rootView, id);
      if (DropAmt == null) {
        break missingId;
      }

      id = R.id.ac_part_ment;
      TextView acPartMent = ViewBindings.findChildViewById(rootView, id);
      if (acPartMent == null) {
        break missingId;
      }

      id = R.id.ac_pay;
      TextView acPay = ViewBindings.findChildViewById(rootView, id);
      if (acPay == null) {
        break missingId;
      }

      id = R.id.addinfo;
      TextView addinfo = ViewBindings.findChildViewById(rootView, id);
      if (addinfo == null) {
        break missingId;
      }

      // The only lookup typed as Spinner. Any other widget class on the amt id fails here with a
      // ClassCastException.
      id = R.id.amt;
      Spinner amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.b_amt;
      TextView bAmt = ViewBindings.findChildViewById(rootView, id);
      if (bAmt == null) {
        break missingId;
      }

      id = R.id.b_due;
      TextView bDue = ViewBindings.findChildViewById(rootView, id);
      if (bDue == null) {
        break missingId;
      }

      id = R.id.b_max;
      TextView bMax = ViewBindings.findChildViewById(rootView, id);
      if (bMax == null) {
        break missingId;
      }

      id = R.id.b_status;
      TextView bStatus = ViewBindings.findChildViewById(rootView, id);
      if (bStatus == null) {
        break missingId;
      }

      // Typed as AppCompatImageView, so a plain ImageView carrying this id would fail the cast
      // here.
      id = R.id.bill;
      AppCompatImageView bill = ViewBindings.findChildViewById(rootView, id);
      if (bill == null) {
        break missingId;
      }

      id = R.id.bill_cust_name;
      TextView billCustName = ViewBindings.findChildViewById(rootView, id);
      if (billCustName == null) {
        break missingId;
      }

      id = R.id.bill_number;
      TextView billNumber = ViewBindings.findChildViewById(rootView, id);
      if (billNumber == null) {
        break missingId;
      }

      id = R.id.billdate;
      TextView billdate = ViewBindings.findChildViewById(rootView, id);
      if (billdate == null) {
        break missingId;
      }

      id = R.id.billperiod;
      TextView billperiod = ViewBindings.findChildViewById(rootView, id);
      if (billperiod == null) {
        break missingId;
      }

      id = R.id.ca_text;
      TextView caText = ViewBindings.findChildViewById(rootView, id);
      if (caText == null) {
        break missingId;
      }

      // The root is cast without a lookup, and this runs only after the sixteen lookups above
      // succeed. A root of another class throws ClassCastException here, so a tree that also lacks
      // Amt reports the missing id instead of the cast failure.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      // The error TextViews are checked next, index 10 first and then 1 to 9, two lookups per
      // index.
      id = R.id.error_showfield10_textbox;
      TextView errorShowfield10Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield10Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield10_textboxmultiline;
      TextView errorShowfield10Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield10Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield1_textbox;
      TextView errorShowfield1Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield1Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield1_textboxmultiline;
      TextView errorShowfield1Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield1Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield2_textbox;
      TextView errorShowfield2Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield2Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield2_textboxmultiline;
      TextView errorShowfield2Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield2Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield3_textbox;
      TextView errorShowfield3Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield3Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield3_textboxmultiline;
      TextView errorShowfield3Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield3Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield4_textbox;
      TextView errorShowfield4Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield4Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield4_textboxmultiline;
      TextView errorShowfield4Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield4Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield5_textbox;
      TextView errorShowfield5Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield5Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield5_textboxmultiline;
      TextView errorShowfield5Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield5Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield6_textbox;
      TextView errorShowfield6Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield6Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield6_textboxmultiline;
      TextView errorShowfield6Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield6Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield7_textbox;
      TextView errorShowfield7Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield7Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield7_textboxmultiline;
      TextView errorShowfield7Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield7Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield8_textbox;
      TextView errorShowfield8Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield8Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield8_textboxmultiline;
      TextView errorShowfield8Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield8Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.error_showfield9_textbox;
      TextView errorShowfield9Textbox = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield9Textbox == null) {
        break missingId;
      }

      id = R.id.error_showfield9_textboxmultiline;
      TextView errorShowfield9Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (errorShowfield9Textboxmultiline == null) {
        break missingId;
      }

      // Three more error TextViews, found by ids spelled exactly like the field names.
      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errormnlabel;
      TextView errormnlabel = ViewBindings.findChildViewById(rootView, id);
      if (errormnlabel == null) {
        break missingId;
      }

      id = R.id.errormnno;
      TextView errormnno = ViewBindings.findChildViewById(rootView, id);
      if (errormnno == null) {
        break missingId;
      }

      // The fieldN_file image views are checked for index 10 and then for 1 to 9.
      id = R.id.field10_file;
      AppCompatImageView field10File = ViewBindings.findChildViewById(rootView, id);
      if (field10File == null) {
        break missingId;
      }

      id = R.id.field1_file;
      AppCompatImageView field1File = ViewBindings.findChildViewById(rootView, id);
      if (field1File == null) {
        break missingId;
      }

      id = R.id.field2_file;
      AppCompatImageView field2File = ViewBindings.findChildViewById(rootView, id);
      if (field2File == null) {
        break missingId;
      }

      id = R.id.field3_file;
      AppCompatImageView field3File = ViewBindings.findChildViewById(rootView, id);
      if (field3File == null) {
        break missingId;
      }

      id = R.id.field4_file;
      AppCompatImageView field4File = ViewBindings.findChildViewById(rootView, id);
      if (field4File == null) {
        break missingId;
      }

      id = R.id.field5_file;
      AppCompatImageView field5File = ViewBindings.findChildViewById(rootView, id);
      if (field5File == null) {
        break missingId;
      }

      id = R.id.field6_file;
      AppCompatImageView field6File = ViewBindings.findChildViewById(rootView, id);
      if (field6File == null) {
        break missingId;
      }

      id = R.id.field7_file;
      AppCompatImageView field7File = ViewBindings.findChildViewById(rootView, id);
      if (field7File == null) {
        break missingId;
      }

      id = R.id.field8_file;
      AppCompatImageView field8File = ViewBindings.findChildViewById(rootView, id);
      if (field8File == null) {
        break missingId;
      }

      id = R.id.field9_file;
      AppCompatImageView field9File = ViewBindings.findChildViewById(rootView, id);
      if (field9File == null) {
        break missingId;
      }

      // Individual views follow, from icon through show_cust_no, each checked once and in the
      // order the fields are declared.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Typed as EditText; a TextView on input_amount would fail this assignment's cast, even
      // though EditText is itself a TextView subclass.
      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_op;
      TextView inputOp = ViewBindings.findChildViewById(rootView, id);
      if (inputOp == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.mnlabel;
      EditText mnlabel = ViewBindings.findChildViewById(rootView, id);
      if (mnlabel == null) {
        break missingId;
      }

      id = R.id.mnno;
      EditText mnno = ViewBindings.findChildViewById(rootView, id);
      if (mnno == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      // A Button is required here. Any view of another class on the recharge id throws at this
      // assignment.
      id = R.id.recharge;
      Button recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      // The search looks below each child of the root, so views inside this ScrollView are found
      // by their own lookups regardless of nesting depth.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.show_cust_no;
      LinearLayout showCustNo = ViewBindings.findChildViewById(rootView, id);
      if (showCustNo == null) {
        break missingId;
      }

      // From here the numbered sets are checked index by index. Each index's four containers come
      // first, then its seven other views, with index 10 first and then 1 to 9.
      id = R.id.showfield10_10_dropdown;
      LinearLayout showfield1010Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield1010Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield10_10_file;
      LinearLayout showfield1010File = ViewBindings.findChildViewById(rootView, id);
      if (showfield1010File == null) {
        break missingId;
      }

      id = R.id.showfield10_10_textbox;
      LinearLayout showfield1010Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield1010Textbox == null) {
        break missingId;
      }

      id = R.id.showfield10_10_textboxmultiline;
      LinearLayout showfield1010Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield1010Textboxmultiline == null) {
        break missingId;
      }

      // The same Dropdown suffix now requires an EditText, not a LinearLayout as in the lookup
      // just above.
      id = R.id.showfield10_dropdown;
      EditText showfield10Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield10Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield10_dropdown_search;
      AppCompatImageView showfield10DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield10DropdownSearch == null) {
        break missingId;
      }

      // Requires a TextView for showfield10_file, while field10_file, checked earlier, must be an
      // image view.
      id = R.id.showfield10_file;
      TextView showfield10File = ViewBindings.findChildViewById(rootView, id);
      if (showfield10File == null) {
        break missingId;
      }

      id = R.id.showfield10_file_search;
      AppCompatImageView showfield10FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield10FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield10_image_search;
      AppCompatImageView showfield10ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield10ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield10_textbox;
      EditText showfield10Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield10Textbox == null) {
        break missingId;
      }

      id = R.id.showfield10_textboxmultiline;
      EditText showfield10Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield10Textboxmultiline == null) {
        break missingId;
      }

      // Index 1's containers use ids with a repeated 1, such as showfield1_1_dropdown, and bind to
      // showfield11* fields.
      id = R.id.showfield1_1_dropdown;
      LinearLayout showfield11Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield11Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield1_1_file;
      LinearLayout showfield11File = ViewBindings.findChildViewById(rootView, id);
      if (showfield11File == null) {
        break missingId;
      }

      id = R.id.showfield1_1_textbox;
      LinearLayout showfield11Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield11Textbox == null) {
        break missingId;
      }

      id = R.id.showfield1_1_textboxmultiline;
      LinearLayout showfield11Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield11Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield1_dropdown;
      EditText showfield1Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield1Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield1_dropdown_search;
      AppCompatImageView showfield1DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield1DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield1_file;
      TextView showfield1File = ViewBindings.findChildViewById(rootView, id);
      if (showfield1File == null) {
        break missingId;
      }

      id = R.id.showfield1_file_search;
      AppCompatImageView showfield1FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield1FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield1_image_search;
      AppCompatImageView showfield1ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield1ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield1_textbox;
      EditText showfield1Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield1Textbox == null) {
        break missingId;
      }

      id = R.id.showfield1_textboxmultiline;
      EditText showfield1Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield1Textboxmultiline == null) {
        break missingId;
      }

      // Index 2's set begins. Each later index to 9 repeats the same eleven lookups with only the
      // digit changed.
      id = R.id.showfield2_2_dropdown;
      LinearLayout showfield22Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield22Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield2_2_file;
      LinearLayout showfield22File = ViewBindings.findChildViewById(rootView, id);
      if (showfield22File == null) {
        break missingId;
      }

      id = R.id.showfield2_2_textbox;
      LinearLayout showfield22Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield22Textbox == null) {
        break missingId;
      }

      id = R.id.showfield2_2_textboxmultiline;
      LinearLayout showfield22Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield22Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield2_dropdown;
      EditText showfield2Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield2Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield2_dropdown_search;
      AppCompatImageView showfield2DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield2DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield2_file;
      TextView showfield2File = ViewBindings.findChildViewById(rootView, id);
      if (showfield2File == null) {
        break missingId;
      }

      id = R.id.showfield2_file_search;
      AppCompatImageView showfield2FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield2FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield2_image_search;
      AppCompatImageView showfield2ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield2ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield2_textbox;
      EditText showfield2Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield2Textbox == null) {
        break missingId;
      }

      id = R.id.showfield2_textboxmultiline;
      EditText showfield2Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield2Textboxmultiline == null) {
        break missingId;
      }

      // Index 3 set. A layout with index 3's containers but no showfield3_textbox stops at that
      // lookup, leaving all of index 4's ids unchecked.
      id = R.id.showfield3_3_dropdown;
      LinearLayout showfield33Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield33Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield3_3_file;
      LinearLayout showfield33File = ViewBindings.findChildViewById(rootView, id);
      if (showfield33File == null) {
        break missingId;
      }

      id = R.id.showfield3_3_textbox;
      LinearLayout showfield33Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield33Textbox == null) {
        break missingId;
      }

      id = R.id.showfield3_3_textboxmultiline;
      LinearLayout showfield33Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield33Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield3_dropdown;
      EditText showfield3Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield3Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield3_dropdown_search;
      AppCompatImageView showfield3DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield3DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield3_file;
      TextView showfield3File = ViewBindings.findChildViewById(rootView, id);
      if (showfield3File == null) {
        break missingId;
      }

      id = R.id.showfield3_file_search;
      AppCompatImageView showfield3FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield3FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield3_image_search;
      AppCompatImageView showfield3ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield3ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield3_textbox;
      EditText showfield3Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield3Textbox == null) {
        break missingId;
      }

      id = R.id.showfield3_textboxmultiline;
      EditText showfield3Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield3Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield4_4_dropdown;
      LinearLayout showfield44Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield44Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield4_4_file;
      LinearLayout showfield44File = ViewBindings.findChildViewById(rootView, id);
      if (showfield44File == null) {
        break missingId;
      }

      id = R.id.showfield4_4_textbox;
      LinearLayout showfield44Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield44Textbox == null) {
        break missingId;
      }

      id = R.id.showfield4_4_textboxmultiline;
      LinearLayout showfield44Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield44Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield4_dropdown;
      EditText showfield4Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield4Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield4_dropdown_search;
      AppCompatImageView showfield4DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield4DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield4_file;
      TextView showfield4File = ViewBindings.findChildViewById(rootView, id);
      if (showfield4File == null) {
        break missingId;
      }

      id = R.id.showfield4_file_search;
      AppCompatImageView showfield4FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield4FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield4_image_search;
      AppCompatImageView showfield4ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield4ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield4_textbox;
      EditText showfield4Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield4Textbox == null) {
        break missingId;
      }

      id = R.id.showfield4_textboxmultiline;
      EditText showfield4Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield4Textboxmultiline == null) {
        break missingId;
      }

      // Index 5 set, identical in shape and classes to the sets around it.
      id = R.id.showfield5_5_dropdown;
      LinearLayout showfield55Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield55Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield5_5_file;
      LinearLayout showfield55File = ViewBindings.findChildViewById(rootView, id);
      if (showfield55File == null) {
        break missingId;
      }

      id = R.id.showfield5_5_textbox;
      LinearLayout showfield55Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield55Textbox == null) {
        break missingId;
      }

      id = R.id.showfield5_5_textboxmultiline;
      LinearLayout showfield55Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield55Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield5_dropdown;
      EditText showfield5Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield5Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield5_dropdown_search;
      AppCompatImageView showfield5DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield5DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield5_file;
      TextView showfield5File = ViewBindings.findChildViewById(rootView, id);
      if (showfield5File == null) {
        break missingId;
      }

      id = R.id.showfield5_file_search;
      AppCompatImageView showfield5FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield5FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield5_image_search;
      AppCompatImageView showfield5ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield5ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield5_textbox;
      EditText showfield5Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield5Textbox == null) {
        break missingId;
      }

      id = R.id.showfield5_textboxmultiline;
      EditText showfield5Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield5Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield6_6_dropdown;
      LinearLayout showfield66Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield66Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield6_6_file;
      LinearLayout showfield66File = ViewBindings.findChildViewById(rootView, id);
      if (showfield66File == null) {
        break missingId;
      }

      id = R.id.showfield6_6_textbox;
      LinearLayout showfield66Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield66Textbox == null) {
        break missingId;
      }

      id = R.id.showfield6_6_textboxmultiline;
      LinearLayout showfield66Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield66Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield6_dropdown;
      EditText showfield6Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield6Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield6_dropdown_search;
      AppCompatImageView showfield6DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield6DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield6_file;
      TextView showfield6File = ViewBindings.findChildViewById(rootView, id);
      if (showfield6File == null) {
        break missingId;
      }

      id = R.id.showfield6_file_search;
      AppCompatImageView showfield6FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield6FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield6_image_search;
      AppCompatImageView showfield6ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield6ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield6_textbox;
      EditText showfield6Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield6Textbox == null) {
        break missingId;
      }

      id = R.id.showfield6_textboxmultiline;
      EditText showfield6Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield6Textboxmultiline == null) {
        break missingId;
      }

      // Index 7 set; its containers must be LinearLayouts and showfield7_dropdown an EditText, as
      // for every index.
      id = R.id.showfield7_7_dropdown;
      LinearLayout showfield77Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield77Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield7_7_file;
      LinearLayout showfield77File = ViewBindings.findChildViewById(rootView, id);
      if (showfield77File == null) {
        break missingId;
      }

      id = R.id.showfield7_7_textbox;
      LinearLayout showfield77Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield77Textbox == null) {
        break missingId;
      }

      id = R.id.showfield7_7_textboxmultiline;
      LinearLayout showfield77Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield77Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield7_dropdown;
      EditText showfield7Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield7Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield7_dropdown_search;
      AppCompatImageView showfield7DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield7DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield7_file;
      TextView showfield7File = ViewBindings.findChildViewById(rootView, id);
      if (showfield7File == null) {
        break missingId;
      }

      id = R.id.showfield7_file_search;
      AppCompatImageView showfield7FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield7FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield7_image_search;
      AppCompatImageView showfield7ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield7ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield7_textbox;
      EditText showfield7Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield7Textbox == null) {
        break missingId;
      }

      id = R.id.showfield7_textboxmultiline;
      EditText showfield7Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield7Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield8_8_dropdown;
      LinearLayout showfield88Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield88Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield8_8_file;
      LinearLayout showfield88File = ViewBindings.findChildViewById(rootView, id);
      if (showfield88File == null) {
        break missingId;
      }

      id = R.id.showfield8_8_textbox;
      LinearLayout showfield88Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield88Textbox == null) {
        break missingId;
      }

      id = R.id.showfield8_8_textboxmultiline;
      LinearLayout showfield88Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield88Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield8_dropdown;
      EditText showfield8Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield8Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield8_dropdown_search;
      AppCompatImageView showfield8DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield8DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield8_file;
      TextView showfield8File = ViewBindings.findChildViewById(rootView, id);
      if (showfield8File == null) {
        break missingId;
      }

      id = R.id.showfield8_file_search;
      AppCompatImageView showfield8FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield8FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield8_image_search;
      AppCompatImageView showfield8ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield8ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield8_textbox;
      EditText showfield8Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield8Textbox == null) {
        break missingId;
      }

      id = R.id.showfield8_textboxmultiline;
      EditText showfield8Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield8Textboxmultiline == null) {
        break missingId;
      }

      // Index 9 set, the last numbered group checked before the four trailing views.
      id = R.id.showfield9_9_dropdown;
      LinearLayout showfield99Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield99Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield9_9_file;
      LinearLayout showfield99File = ViewBindings.findChildViewById(rootView, id);
      if (showfield99File == null) {
        break missingId;
      }

      id = R.id.showfield9_9_textbox;
      LinearLayout showfield99Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield99Textbox == null) {
        break missingId;
      }

      id = R.id.showfield9_9_textboxmultiline;
      LinearLayout showfield99Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield99Textboxmultiline == null) {
        break missingId;
      }

      id = R.id.showfield9_dropdown;
      EditText showfield9Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (showfield9Dropdown == null) {
        break missingId;
      }

      id = R.id.showfield9_dropdown_search;
      AppCompatImageView showfield9DropdownSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield9DropdownSearch == null) {
        break missingId;
      }

      id = R.id.showfield9_file;
      TextView showfield9File = ViewBindings.findChildViewById(rootView, id);
      if (showfield9File == null) {
        break missingId;
      }

      id = R.id.showfield9_file_search;
      AppCompatImageView showfield9FileSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield9FileSearch == null) {
        break missingId;
      }

      id = R.id.showfield9_image_search;
      AppCompatImageView showfield9ImageSearch = ViewBindings.findChildViewById(rootView, id);
      if (showfield9ImageSearch == null) {
        break missingId;
      }

      id = R.id.showfield9_textbox;
      EditText showfield9Textbox = ViewBindings.findChildViewById(rootView, id);
      if (showfield9Textbox == null) {
        break missingId;
      }

      id = R.id.showfield9_textboxmultiline;
      EditText showfield9Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
      if (showfield9Textboxmultiline == null) {
        break missingId;
      }

      // The four trailing lookups: a TextView, a LinearLayout, a CardView and a Button, in field
      // declaration order.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires a CardView on the txt id; a TextView on that id would throw here rather than
      // being reported as missing.
      id = R.id.txt;
      CardView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The last check. Passing it means every lookup found a view of the expected class.
      id = R.id.view_bill;
      Button viewBill = ViewBindings.findChildViewById(rootView, id);
      if (viewBill == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, so this order must match the constructor's
      // parameter list exactly. Swapping two TextViews such as bDue and bMax still compiles but
      // puts each view in the other's field. The first argument and coordinatorprepaid are the
      // same cast root.
      return new ActivityDyanmicBinding((CoordinatorLayout) rootView, Amt, DropAmt, acPartMent,
          acPay, addinfo, amt, bAmt, bDue, bMax, bStatus, bill, billCustName, billNumber, billdate,
          billperiod, caText, coordinatorprepaid, errorShowfield10Textbox,
          errorShowfield10Textboxmultiline, errorShowfield1Textbox, errorShowfield1Textboxmultiline,
          errorShowfield2Textbox, errorShowfield2Textboxmultiline, errorShowfield3Textbox,
          errorShowfield3Textboxmultiline, errorShowfield4Textbox, errorShowfield4Textboxmultiline,
          errorShowfield5Textbox, errorShowfield5Textboxmultiline, errorShowfield6Textbox,
          errorShowfield6Textboxmultiline, errorShowfield7Textbox, errorShowfield7Textboxmultiline,
          errorShowfield8Textbox, errorShowfield8Textboxmultiline, errorShowfield9Textbox,
          errorShowfield9Textboxmultiline, errorinputAmount, errormnlabel, errormnno, field10File,
          field1File, field2File, field3File, field4File, field5File, field6File, field7File,
          field8File, field9File, icon, inputAmount, inputOp, marqueetext, menuBack, mnlabel, mnno,
          note, recharge, scroll, showCustNo, showfield1010Dropdown, showfield1010File,
          showfield1010Textbox, showfield1010Textboxmultiline, showfield10Dropdown,
          showfield10DropdownSearch, showfield10File, showfield10FileSearch,
          showfield10ImageSearch, showfield10Textbox, showfield10Textboxmultiline,
          showfield11Dropdown, showfield11File, showfield11Textbox, showfield11Textboxmultiline,
          showfield1Dropdown, showfield1DropdownSearch, showfield1File, showfield1FileSearch,
          showfield1ImageSearch, showfield1Textbox, showfield1Textboxmultiline, showfield22Dropdown,
          showfield22File, showfield22Textbox, showfield22Textboxmultiline, showfield2Dropdown,
          showfield2DropdownSearch, showfield2File, showfield2FileSearch, showfield2ImageSearch,
          showfield2Textbox, showfield2Textboxmultiline, showfield33Dropdown, showfield33File,
          showfield33Textbox, showfield33Textboxmultiline, showfield3Dropdown,
          showfield3DropdownSearch, showfield3File, showfield3FileSearch, showfield3ImageSearch,
          showfield3Textbox, showfield3Textboxmultiline, showfield44Dropdown, showfield44File,
          showfield44Textbox, showfield44Textboxmultiline, showfield4Dropdown,
          showfield4DropdownSearch, showfield4File, showfield4FileSearch, showfield4ImageSearch,
          showfield4Textbox, showfield4Textboxmultiline, showfield55Dropdown, showfield55File,
          showfield55Textbox, showfield55Textboxmultiline, showfield5Dropdown,
          showfield5DropdownSearch, showfield5File, showfield5FileSearch, showfield5ImageSearch,
          showfield5Textbox, showfield5Textboxmultiline, showfield66Dropdown, showfield66File,
          showfield66Textbox, showfield66Textboxmultiline, showfield6Dropdown,
          showfield6DropdownSearch, showfield6File, showfield6FileSearch, showfield6ImageSearch,
          showfield6Textbox, showfield6Textboxmultiline, showfield77Dropdown, showfield77File,
          showfield77Textbox, showfield77Textboxmultiline, showfield7Dropdown,
          showfield7DropdownSearch, showfield7File, showfield7FileSearch, showfield7ImageSearch,
          showfield7Textbox, showfield7Textboxmultiline, showfield88Dropdown, showfield88File,
          showfield88Textbox, showfield88Textboxmultiline, showfield8Dropdown,
          showfield8DropdownSearch, showfield8File, showfield8FileSearch, showfield8ImageSearch,
          showfield8Textbox, showfield8Textboxmultiline, showfield99Dropdown, showfield99File,
          showfield99Textbox, showfield99Textboxmultiline, showfield9Dropdown,
          showfield9DropdownSearch, showfield9File, showfield9FileSearch, showfield9ImageSearch,
          showfield9Textbox, showfield9Textboxmultiline, text, toolbar, txt, viewBill);
    }
    // id always holds an R.id constant at this point, so the name lookup resolves to the full
    // resource name, for example "com.beldero:id/view_bill". The message then names exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is constructed on this path, so callers of bind and of both inflate overloads get
    // this exception instead of a partly filled binding. concat appends the resource name to the
    // fixed prefix with no separator beyond the prefix's trailing space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
