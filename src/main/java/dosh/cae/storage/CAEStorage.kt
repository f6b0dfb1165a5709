package dosh.cae.storage

import com.google.gson.Gson
import dosh.cae.dto.CAEBatch
import dosh.cae.event.CAEBaseEvent
import rx.Completable
import rx.Scheduler
import rx.Single
import java.util.concurrent.Callable

/**
 * Storage layer that is responsible for reading from/writing to the SQLite database.
 */
class CAEStorage(private val caeDatabase: CAEDatabase, private val gson: Gson,
  private val caeBatchFactory: () -> CAEBatch, private val ioScheduler: Scheduler,
  private val mainScheduler: Scheduler) {
  private val completableStreamThreadHandling: Completable.Transformer

  private var batchesCache: MutableList<CAEBatch>? = null
  private val lockObject = Any()

  init {
    // Database work runs on ioScheduler; callbacks arrive on mainScheduler.
    completableStreamThreadHandling = Completable.Transformer {
      return@Transformer it.subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
    }
  }

  /**
   * No scheduler is applied; the subscriber must choose a thread other than main.
   */
  fun getBatchesAndMarkAsInFlight(): Single<List<CAEBatch>> {
    return Single.fromCallable(
        Callable<List<CAEBatch>> {
          synchronized(lockObject) {
            val caeBatches = loadBatches()
            // Marking under the lock stops saveCAEEvent from appending to a batch that is being
            // returned.
            caeBatches.forEach( { it.inFlight = true } )

            return@Callable caeBatches.toList()
          }
        })
  }

  /**
   * @param caeBaseEvent CAE event
   * @param onSuccess Callback that will be called when the operation is successful.
   * @param onError Callback that will be called when the operation results in an error.
   */
  fun saveCAEEvent(caeBaseEvent: CAEBaseEvent, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
    Completable.fromCallable({
      synchronized(lockObject) {
        // Batches handed out for sending never receive new events. A new batch is created instead,
        // even when the cached batches are all in flight.
        val batch = loadBatches().firstOrNull { batch -> (!batch.isFull() && !batch.inFlight) }
        if (batch == null) {
          val batch = caeBatchFactory()
          batch.addEvent(gson.toJsonTree(caeBaseEvent))
          batch.id = caeDatabase.caeBatchDao().insert(batch.toEntity())
          // loadBatches has just set the cache, so the new batch joins it.
          batchesCache?.add(batch)
        } else {
          batch.addEvent(gson.toJsonTree(caeBaseEvent))
          caeDatabase.caeBatchDao().update(batch.toEntity())
        }
      }
    })
    .compose(completableStreamThreadHandling)
    .subscribe( { onSuccess() }, { error -> onError(error) })
  }

  /**
   * @param caeBatch The batch that will be removed from the database and the cache.
   */
  fun removeBatch(caeBatch: CAEBatch) = Completable.fromCallable({
    synchronized(lockObject) {
      caeDatabase.caeBatchDao().delete(caeBatch.toEntity())

      batchesCache?.remove(caeBatch)
    }
  })

  fun updateBatch(caeBatch: CAEBatch) = Completable.fromCallable({
    synchronized(lockObject) {
      caeDatabase.caeBatchDao().update(caeBatch.toEntity())
    }
  })

  private fun loadBatches(): MutableList<CAEBatch> {
    var caeBatches = batchesCache
    if (caeBatches == null) {
      caeBatches = arrayListOf()

      val dbEntities = caeDatabase.caeBatchDao().all
      for (entity in dbEntities) {
        // Wrap all operations in try..catch to prevent unparseable records to disable the
        // entire module.
        try {
          caeBatches.add(entity.toCAEBatch())
        } catch (e: Exception) {
          // Remove the entry that cannot be parsed to get it out of our way.
          caeDatabase.caeBatchDao().delete(entity)
        }
      }
    }

    // The cache is filled once, so every later write must also update it.
    batchesCache = caeBatches
    return caeBatches
  }

  private fun CAEBatchEntity.toCAEBatch(): CAEBatch {
    val caeBatch = gson.fromJson<CAEBatch>(serializedContent, CAEBatch::class.java)
    // The id and retry counter from the columns override whatever the JSON holds.
    caeBatch!!.id = id
    caeBatch.retryCounter = retryCounter

    return caeBatch
  }

  private fun CAEBatch.toEntity(): CAEBatchEntity {
    return CAEBatchEntity(this.id, this.retryCounter, gson.toJson(this))
  }
}
