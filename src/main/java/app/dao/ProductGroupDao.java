package app.dao;

import com.jaldevik.jcboperator.data.entities.ProductGroup;

import java.util.List;

import app.model.e1_2;

/**
 * The constructor argument is ignored. The byte methods are declared abstract, so every subclass
 * has to supply them.
 */
public abstract class ProductGroupDao {

    public ProductGroupDao(int i) {}

    public abstract void insertAll(List<ProductGroup> assets);

    public abstract int checkBytes(int value, byte[] bytes, int offset, int limit);

    public abstract int encode(CharSequence chars, byte[] bytes, int offset, int length);

    public abstract String decode(byte[] bytes, int offset, int length) throws e1_2;
}
