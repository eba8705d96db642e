package app.viewmodel;

public abstract class CalviNexViewModelName {

    public static String getClassName() {
        // Hard-coded literal, so renaming or moving the class leaves it stale.
        return "com.sylavel.handset.viewmodel.CalviNexViewModel";
    }
}
