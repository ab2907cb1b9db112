/*
 * Completes when the repository holds at least one transport card for an id, and fails with
 * NonExistTransportCard otherwise. Repository errors are replaced by an empty list, so they also
 * end as NonExistTransportCard.
 */
package com.fenlazo.domain.usecase.transportCard

import com.fenlazo.core.model.card.TransportCard
import com.fenlazo.core.repository.TransportCardRepository
import com.fenlazo.core.usecase.base.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.functions.Function

class GetExistTransportCardUseCase(private val repository: TransportCardRepository) : CompletableUseCase<Any>() {

    override fun buildUseCase(param: Any): Completable {
        // param must be a Number or the cast throws; for example, Int 5 becomes 5L.
        return checkCardExists((param as Number).toLong())
    }

    fun checkCardExists(id: Long): Completable {
        return repository
                .getAllCard(id)
                .V()
                .onErrorReturn(EmptyCardListOnError.INSTANCE)
                .flatMapCompletable { list -> if (list.isEmpty()) Completable.error(NonExistTransportCard()) else Completable.complete() }
    }

    inner class NonExistTransportCard : java.lang.Exception()

    private class EmptyCardListOnError : Function<Throwable, List<TransportCard>> {
        override fun apply(it: Throwable): List<TransportCard> {
            return emptyList()
        }

        companion object {
            val INSTANCE = EmptyCardListOnError()
        }
    }
}
