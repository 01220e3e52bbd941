/*
 * Background job that seeds the preference table. It pairs each entry of the categories string
 * array with the categoryIds entry at the same index, then inserts the rows through the DAO. It
 * reads the companion instance, so setupDatabase must have run first; any exception, including an
 * uninitialised instance, makes the job return failure.
 */
package com.example.andpreference.categorypreference.database

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.example.andpreference.R
import kotlinx.coroutines.coroutineScope

class CategoryDatabaseWorker(
    context: Context,
    workerParams: WorkerParameters
) :CoroutineWorker(context,workerParams){
    override suspend fun doWork(): Result = coroutineScope{
        try{
            val categoryList : ArrayList<PreferenceEntity> = ArrayList()
            val categories = applicationContext.resources.getStringArray(R.array.categories)
            val categoryIds = applicationContext.resources.getStringArray(R.array.categoryIds)
            for ((index, value) in categories.withIndex()) {
                // categoryIds is read by position, so if it has fewer entries than categories, the
                // out-of-range index throws and the job fails.
                categoryList.add(PreferenceEntity(category= value,categoryId=categoryIds[index]))
            }
            PreferenceDatabase.getInstanceOfDB()?.preferenceDao()?.insertDefaultValues(categoryList)
            Result.success()
        }catch (ex: Exception){
            Log.e(TAG, "Error inserting categories into database", ex)
            Result.failure()
        }
    }
}
