/*
 * Binds the keyboard layout: a ConstraintLayout root holding ShapeTextView keys for digits,
 * operators, dot, delete, equal and one named empty. inflate builds the view tree and passes it to
 * bind, which looks up every key by id in a fixed order and stops at the first missing one. The
 * resulting object keeps all references, so callers can set listeners or text without repeated
 * findViewById calls. The root is exposed twice: through getRoot and through the keyboard field.
 */
package com.peltenia.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.tjxrrj.hcgtlttx.R;

import util.text.codec.StringDecoder;

public final class LayoutKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView delete;

  @NonNull
  public final ShapeTextView divide;

  @NonNull
  public final ShapeTextView dot;

  @NonNull
  public final ShapeTextView eight;

  @NonNull
  public final ShapeTextView empty;

  @NonNull
  public final ShapeTextView equal;

  @NonNull
  public final ShapeTextView five;

  @NonNull
  public final ShapeTextView four;

  @NonNull
  public final ShapeTextView minus;

  @NonNull
  public final ShapeTextView multiple;

  @NonNull
  public final ShapeTextView nine;

  @NonNull
  public final ShapeTextView one;

  @NonNull
  public final ShapeTextView plus;

  @NonNull
  public final ShapeTextView seven;

  @NonNull
  public final ShapeTextView six;

  /**
   * This is the same object as rootView. bind assigns the cast root here rather than looking up a
   * child, so both references point to one layout.
   */
  @NonNull
  public final ConstraintLayout keyboard;

  @NonNull
  public final ShapeTextView three;

  @NonNull
  public final ShapeTextView two;

  @NonNull
  public final ShapeTextView zero;

  /**
   * Parameters follow the field order, which is also the order in which bind passes them, and the
   * root is passed both first and as keyboard. Every key parameter is a ShapeTextView, so
   * reordering here without changing the call in bind would still compile but would silently swap
   * keys.
   */
  private LayoutKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView delete, @NonNull ShapeTextView divide, @NonNull ShapeTextView dot,
      @NonNull ShapeTextView eight, @NonNull ShapeTextView empty, @NonNull ShapeTextView equal,
      @NonNull ShapeTextView five, @NonNull ShapeTextView four,
      @NonNull ShapeTextView minus, @NonNull ShapeTextView multiple, @NonNull ShapeTextView nine,
      @NonNull ShapeTextView one, @NonNull ShapeTextView plus, @NonNull ShapeTextView seven,
      @NonNull ShapeTextView six, @NonNull ConstraintLayout keyboard,
      @NonNull ShapeTextView three, @NonNull ShapeTextView two,
      @NonNull ShapeTextView zero) {
    this.rootView = rootView;
    this.delete = delete;
    this.divide = divide;
    this.dot = dot;
    this.eight = eight;
    this.empty = empty;
    this.equal = equal;
    this.five = five;
    this.four = four;
    this.minus = minus;
    this.multiple = multiple;
    this.nine = nine;
    this.one = one;
    this.plus = plus;
    this.seven = seven;
    this.six = six;
    this.keyboard = keyboard;
    this.three = three;
    this.two = two;
    this.zero = zero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, inflate returns the layout root rather than parent, so bind gets the
   * right view. Parent only informs the layout params, and addView attaches the view when asked.
   * Passing true with a null parent fails at addView.
   */
  @NonNull
  public static LayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw below can read it. It is reassigned
    // before each lookup, so after a break it names the key that failed.
    int id;
    // Every break leaves this block and skips the return. Keys are checked in the order written,
    // so when several are missing only the first is reported.
    missingId: {
      id = R.id.delete;
      ShapeTextView delete = (ShapeTextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divide;
      ShapeTextView divide = (ShapeTextView) rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.dot;
      ShapeTextView dot = (ShapeTextView) rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.eight;
      ShapeTextView eight = (ShapeTextView) rootView.findViewById(id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.empty;
      ShapeTextView empty = (ShapeTextView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.equal;
      ShapeTextView equal = (ShapeTextView) rootView.findViewById(id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.five;
      ShapeTextView five = (ShapeTextView) rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      ShapeTextView four = (ShapeTextView) rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.minus;
      ShapeTextView minus = (ShapeTextView) rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.multiple;
      ShapeTextView multiple = (ShapeTextView) rootView.findViewById(id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.nine;
      ShapeTextView nine = (ShapeTextView) rootView.findViewById(id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      ShapeTextView one = (ShapeTextView) rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.plus;
      ShapeTextView plus = (ShapeTextView) rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.seven;
      ShapeTextView seven = (ShapeTextView) rootView.findViewById(id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      ShapeTextView six = (ShapeTextView) rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      // The root itself is cast here without a lookup, so id is not changed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point instead of reaching the missing
      // id exception.
      ConstraintLayout keyboard = (ConstraintLayout) rootView;

      id = R.id.three;
      ShapeTextView three = (ShapeTextView) rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      ShapeTextView two = (ShapeTextView) rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      id = R.id.zero;
      ShapeTextView zero = (ShapeTextView) rootView.findViewById(id);
      if (zero == null) {
        break missingId;
      }

      // keyboard appears twice in this call: first as the root and again for the keyboard field.
      return new LayoutKeyboardBinding(keyboard, delete, divide, dot, eight,
          empty, equal, five, four, minus, multiple, nine, one, plus, seven, six, keyboard, three,
          two, zero);
    }
    // getResourceName converts the last assigned id into its resource name. The
    // NullPointerException message is that name appended to the string returned by StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
