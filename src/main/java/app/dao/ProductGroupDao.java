/*
 * Abstract base declaring a bulk insert of product groups; ProductGroupDaoImpl implements it.
 */
package app.dao;

import com.jaldevik.jcboperator.data.entities.ProductGroup;

import java.util.List;

/**
 * The constructor argument is ignored.
 */
public abstract class ProductGroupDao {

    public ProductGroupDao(int i) {}

    public abstract void insertAll(List<ProductGroup> assets);
}
