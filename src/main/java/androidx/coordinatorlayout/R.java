package androidx.coordinatorlayout;

public final class R {
  private R() {}

  public static final class attr {
    public static int coordinatorLayoutStyle = 2130968687;

    public static int keylines = 2130968778;

    public static int layout_anchor = 2130968784;

    public static int layout_anchorGravity = 2130968785;

    public static int layout_behavior = 2130968786;

    public static int layout_dodgeInsetEdges = 2130968787;

    public static int layout_insetEdge = 2130968788;

    public static int layout_keyline = 2130968789;

    public static int statusBarBackground = 2130968902;

    private attr() {}
  }

  public static final class id {
    public static int bottom = 2131296325;

    public static int end = 2131296348;

    public static int left = 2131296374;

    public static int none = 2131296387;

    public static int right = 2131296405;

    public static int start = 2131296442;

    public static int top = 2131296469;

    private id() {}
  }

  public static final class style {
    public static int Widget_Support_CoordinatorLayout = 2131689862;

    private style() {}
  }

  public static final class styleable {
    public static int CoordinatorLayout_Layout_android_layout_gravity;

    public static int CoordinatorLayout_Layout_layout_anchor = 1;

    public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;

    public static int CoordinatorLayout_Layout_layout_behavior = 3;

    public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;

    public static int CoordinatorLayout_Layout_layout_insetEdge = 5;

    public static int CoordinatorLayout_Layout_layout_keyline = 6;

    public static int CoordinatorLayout_keylines;

    public static int CoordinatorLayout_statusBarBackground = 1;

    public static int[] CoordinatorLayout = new int[] { 2130968778, 2130968902 };

    public static int[] CoordinatorLayout_Layout = new int[] { 16842931, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789 };

    private styleable() {}
  }
}
