package app.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldevik.jcboperator.data.entities.ProductGroupName;

import java.util.ArrayList;
import java.util.List;

/**
 * Room type converter for productGroup.names: the list is stored as JSON text. Null or empty text
 * reads back as an empty list.
 */
public final class ProductGroupNameConverter {

    private static final Gson GSON = new Gson();

    private ProductGroupNameConverter() {
    }

    public static String convert(List<ProductGroupName> names) {
        return GSON.toJson(names == null ? new ArrayList<ProductGroupName>() : names);
    }

    public static List<ProductGroupName> parseNames(String text) {
        List<ProductGroupName> names = text == null ? null
                : GSON.<List<ProductGroupName>>fromJson(text, new TypeToken<List<ProductGroupName>>() { }.getType());
        return names == null ? new ArrayList<>() : names;
    }

    public static List<ProductGroupName> toNameList(String text) {
        return parseNames(text);
    }
}
