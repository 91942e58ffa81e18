/*
 * Declares the int-element stream contract: limit, skip, sorted, distinct, sequential_2 and
 * parallel_2 return IntStream so calls can chain, while sum, count, toArray, average, max, min,
 * findFirst and findAny yield a result.
 */
package j$.util.stream;

import j$.util.function.BiConsumer;
import j$.util.function.k_2;
import j$.util.function.l_2;
import j$.util.function.r_2;
import j$.util.h_2;
import j$.util.p_2;

public interface IntStream extends g_2 {
   IntStream U(j$.util.function.j_2 action);

   IntStream M(k_2 mapper);

   Stream F(k_2 mapper);

   g1_2 j(l_2 mapper);

   W asDoubleStream();

   g1_2 asLongStream();

   j$.util.j_2 average();

   Stream boxed();

   IntStream c(j$.wrappers.i_2 function);

   IntStream b(j$.wrappers.i_2 function);

   j$.util.k_2 T(j$.util.function.i_2 operator);

   void E(j$.util.function.j_2 action);

   void O(j$.util.function.j_2 action);

   IntStream limit(long maxSize);

   IntStream skip(long n);

   IntStream sorted();

   j$.util.t_2.b_2 spliterator();

   int sum();

   h_2 summaryStatistics();

   int[] toArray();

   Object c0(j$.util.function.u_2 supplier, r_2 accumulator, BiConsumer combiner);

   long count();

   W v(j$.wrappers.i_2 function);

   boolean I(j$.wrappers.i_2 function);

   boolean Y(j$.wrappers.i_2 function);

   IntStream distinct();

   IntStream sequential_2();

   IntStream parallel_2();

   p_2.a_2 iterator();

   /**
    * findFirst, findAny, max and min share the result type j$.util.k_2 with T.
    */
   j$.util.k_2 findFirst();

   j$.util.k_2 findAny();

   /**
    * L and T take the same operator type j$.util.function.i_2; only L also takes an int identity
    * and returns a plain int.
    */
   int L(int identity, j$.util.function.i_2 operator);

   j$.util.k_2 max();

   j$.util.k_2 min();

   boolean Z(j$.wrappers.i_2 function);
}
