package app.pipeline

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

/**
 * Ordered pipeline execution: each registered step runs in turn with the same context.
 */
internal class StepPipeline : Pipeline {

    val steps: MutableVector<PipelineStep> = mutableVectorOf()

    override suspend fun runSteps(ctx: PipelineContext) {
        // Steps run sequentially in registration order; each suspends until done, so a throwing
        // step stops the remaining ones.
        steps.forEach { step ->
            step.execute(ctx)
        }
    }
}
