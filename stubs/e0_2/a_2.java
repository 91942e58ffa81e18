package e0_2;

import retrofit2.Retrofit;

/**
 * What b_2.b() builds: a Retrofit, whose create(service) the code calls b(service).
 */
public final class a_2 {
    public final Retrofit retrofit;

    public a_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }
}
