package okhttp3;

/** Minified name of OkHttp's FormBody: a_2 is its Builder; both hand on to the served okhttp3.FormBody. */
public final class u {
    private u() {
    }

    public static final class a_2 {
        private final FormBody.Builder builder = new FormBody.Builder();

        /** add(name, value). */
        public a_2 a(String name, String value) {
            builder.add(name, value);
            return this;
        }

        /** build(). */
        public FormBody a() {
            return builder.build();
        }
    }
}
