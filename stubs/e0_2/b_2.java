package e0_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit.Builder under made-up member names: a(url) sets the base URL, b is the client, d the
 * converter factories, and b() builds.
 */
public final class b_2 {
    public String baseUrl;
    public OkHttpClient b;
    public final List<Converter.Factory> d = new ArrayList<>();

    public b_2 a(String url) {
        this.baseUrl = url;
        return this;
    }

    public a_2 b() {
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        if (b != null) {
            builder.client(b);
        }
        for (Converter.Factory factory : d) {
            builder.addConverterFactory(factory);
        }
        return new a_2(builder.build());
    }
}
