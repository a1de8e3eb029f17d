/*
 * Supplies the document DAO as a no-argument function, fetching the database instance from the
 * application context on every call.
 */
package amva.vltn.hcgtlttx.viewmodel.state

import app.files.viewer.data.repository.local.DocumentDao
import app.files.viewer.data.repository.local.ScanAppDatabase
import com.blankj.utilcode.util.Utils

/**
 * 文档数据访问对象提供者
 */
internal object DocumentDaoProvider : () -> DocumentDao {
    override fun invoke(): DocumentDao {
        return ScanAppDatabase.getInstance(Utils.getApp()).documentDao()
    }
}
