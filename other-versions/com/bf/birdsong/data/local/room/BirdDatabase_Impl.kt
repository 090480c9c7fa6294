/*
 * Supplies the database's table setup, its open helper and its three DAOs. d lists three table
 * names with empty shadow-table and view maps. e wraps config in an OpenDelegate and two fixed
 * hash strings, then passes the result to config.c.s. Each getter creates its DAO on first call
 * and caches it in a volatile field.
 */
package com.bf.birdsong.data.local.room

import E.j_2
import J0.a_2
import S0.i_2
import W0.b_2
import dao.BirdDao
import dao.ImageDao
import dao.InsertAdapter
import dao.QueryDao
import dao.StatementAdapter
import delegate.OpenDelegate

class BirdDatabase_Impl : BirdDatabase() {
    /**
     * Volatile, so a DAO stored inside the lock is visible to the unlocked first read in its
     * getter.
     */
    @Volatile
    @JvmField
    var birdDaoInstance: BirdDao? = null

    @Volatile
    @JvmField
    var imageDaoInstance: ImageDao? = null

    @Volatile
    @JvmField
    var queryDaoInstance: QueryDao? = null

    /**
     * Ignores the given map and returns a new empty list.
     */
    override fun f(autoMigrations: LinkedHashMap<*, *>): List<Any> = ArrayList()

    override fun h(): Set<Class<*>> = HashSet()

    override fun i(): Map<Class<*>, List<Any>> = hashMapOf<Class<*>, List<Any>>(BirdDao::class.java to emptyList(), ImageDao::class.java to
				emptyList(), QueryDao::class.java to emptyList())

    override fun d(): i_2 {
        val shadowTablesMap = HashMap<String, Set<String>>(0)
		val viewTables = HashMap<String, Set<String>>(0)
        return i_2(this, shadowTablesMap, viewTables, "birds",
				"collection", "CollectionBirdCrossRef")
    }

    override fun e(config: S0.b_2): b_2 {
        val _openCallback = OpenDelegate(this)

        val _openHelper = a_2(config, _openCallback,
				"37e03ac8679b3d788249d44acdc9d469", "a8a2c5393b61050ba473231d34817acc")

        val _sqliteConfig = j_2(config.a, config.b, _openHelper, false)

        return config.c.s(_sqliteConfig)
    }

    // Each DAO is created once, under the database's lock.
    override fun getBirdDao(): BirdDao {
			// The cached DAO is returned without locking; the null check is repeated under the
			// lock, so two racing callers still create only one.
			birdDaoInstance?.let { return it }
			synchronized(this) {
				if (birdDaoInstance == null) {
					birdDaoInstance = BirdDao(this)
				}
				return birdDaoInstance!!
			}
		}

    override fun getImageDao(): ImageDao {
			imageDaoInstance?.let { return it }
			synchronized(this) {
				if (imageDaoInstance == null) {
					// The fields are set before the volatile write stores the DAO, so no thread
					// sees it half set.
					val dao = ImageDao(0)
					dao.database = this
					dao.insertAdapter = InsertAdapter(this, 0)
					dao.deleteAdapter = StatementAdapter(this, 1)
					dao.updateAdapter = StatementAdapter(this, 2)
					imageDaoInstance = dao
				}
				return imageDaoInstance!!
			}
		}

    override fun getQueryDao(): QueryDao {
			queryDaoInstance?.let { return it }
			synchronized(this) {
				if (queryDaoInstance == null) {
					queryDaoInstance = QueryDao(this, 0)
				}
				return queryDaoInstance!!
			}
		}
}
