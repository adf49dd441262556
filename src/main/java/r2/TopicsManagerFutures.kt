package r2

import eh.n_2

import fc.b_2

import t2.f

import zg.b0_2

abstract class TopicsManagerFutures {

    class Api33Ext4JavaImpl(manager: f) : TopicsManagerFutures() {
        val a: android.support.v4.media.a_2 = manager

        fun getTopicsAsync(request: t2.a_2): b_2<t2.b_2> {
            return p2.b_2.a(rg.e_2.e(b0_2.a(n_2.a)) {
                // The qualified this selects the enclosing instance's a, not any receiver of the
                // lambda.
                this@Api33Ext4JavaImpl.a.o(request)
            })
        }
    }
}
