package androidx.viewpager2.adapter;

public final class a_2 {

    private a_2() {
    }

    /**
     * The text followed by the number.
     */
    public static String a(String text, long number) {
        return text + number;
    }
}
