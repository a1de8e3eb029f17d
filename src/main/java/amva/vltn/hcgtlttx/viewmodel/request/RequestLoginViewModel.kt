/*
 * Runs the account requests behind login: visitor login, code login, the bindWx and bindAlipay
 * binding calls, and account cancellation. Each method hands a suspend call on
 * httpRequestCoroutine to BaseViewModel's request extension, along with a success lambda and an
 * error lambda. On success, the login and bind handlers write the same five values into KvStore: a
 * boolean flag, the user object, the level, the token and the id as text. They then publish the
 * result through this class's LiveData, a LoginCallback, or the shared event view model's
 * userLoginInfo. If either login method fails, it publishes a placeholder UserInfoVo22 with id 0,
 * so observers of userInfo still get a value.
 */
package amva.vltn.hcgtlttx.viewmodel.request

import mobile.client.main.app.getEventViewModel
import amva.vltn.hcgtlttx.app.util.KvStore
import amva.vltn.hcgtlttx.data.model.bean.UserInfoVo22
import amva.vltn.hcgtlttx.data.repository.request.httpRequestCoroutine
import app.config.ConnCodes
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import e.h.c.m
import util.text.codec.StringDecoder
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestLoginViewModel : BaseViewModel() {

    //用户信息
    var userInfo = MutableLiveData<UserInfoVo22>()

    /**
     * Only bindAlipay sets this, and only to 1 or 2, copying its type argument.
     */
    var loginType = MutableLiveData<Int>()

    //提现账号授权结果
    var withdrawalState = MutableLiveData<Boolean>()

    /**
     * Only visitorLogin uses this. When a callback is given, it replaces userInfo as the channel
     * for the outcome.
     */
    interface LoginCallback {
        fun onSuccess(userInfo: UserInfoVo22?)
        fun onFailed(msg: String)
    }

    /**
     * With a non-null callback, success calls onSuccess and failure calls onFailed without the
     * error's message. With null, both outcomes go to userInfo, and a failure sends the
     * placeholder user.
     */
    fun visitorLogin(lister: LoginCallback?) {
        request(
            { httpRequestCoroutine.visitorLogin() },
            {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it)
                KvStore.putBoolean(StringDecoder.decode("", ""), true)
                KvStore.putObject(StringDecoder.decode("", ""), it.userInfoVo)//存储用户信息
                KvStore.putInt(StringDecoder.decode("", ""), it.userLevel)//存储用户等级
                KvStore.putString(
                    StringDecoder.decode("", ""), it.userInfoVo?.token

                )//存储用户accessToken
                // If userInfoVo is null, the safe call yields null and toString turns it into the
                // text "null", which is what gets stored as the id.
                KvStore.putString(
                    StringDecoder.decode("", ""), it.userInfoVo?.id.toString()
                )//存储用户id
                if (lister != null) {
                    lister.onSuccess(it.userInfoVo)
                } else {

                    userInfo.value = (it.userInfoVo)

                }

            },
            {
                LogUtils.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message)
                // Every field is empty or zero except the head image, nickname and token, which
                // take decoded values.
                val userDefault: UserInfoVo22 = UserInfoVo22().apply {
                    account = ""
                    createTime = ""
                    currentAppVersion = ""
                    currentChannel = ""
                    currentImei = ""
                    currentIp = ""
                    email = ""
                    headImageUrl = StringDecoder.decode("", "")
                    id = 0
                    nickName = StringDecoder.decode("", "")
                    password = ""
                    phone = ""
                    phoneCode = ""
                    registerAppVersion = ""
                    registerChannel = ""
                    registerImei = ""
                    registerIp = ""
                    salt = ""
                    state = ""
                    token = StringDecoder.decode("", "")
                    updateTime = ""
                }
                if (lister != null) {
                    lister.onFailed("")
                } else {
                    userInfo.value = (userDefault)
                }

            }

        )
    }

    /**
     * When isWithdrawal is true, this also sets withdrawalState to true. The response is broadcast
     * on getEventViewModel().userLoginInfo rather than userInfo.
     */
    fun bindWx(code: String, isWithdrawal: Boolean) {
        request({ httpRequestCoroutine.bindWx(code) }, {
            LogUtils.d(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + it
            )
            if (ConnCodes.isSecondaryEnabled()) {
                // This compares as text, so a stored "42" matches a returned id of 42. A null id
                // counts as equal only when the stored value is also null.
                if (!it.userInfoVo?.id?.toString().equals(KvStore.getString(StringDecoder.decode("", "")))) {
                    m.k(StringDecoder.decode("", ""))
                    // This leaves only the success lambda. Nothing below is stored or published,
                    // so the earlier login data in KvStore stays as it was.
                    return@request
                }
            }
            KvStore.putBoolean(StringDecoder.decode("", ""), true)
            if (isWithdrawal) {
                withdrawalState.value = (true)
            }
            KvStore.putObject(StringDecoder.decode("", ""), it.userInfoVo)//存储用户信息
            KvStore.putInt(StringDecoder.decode("", ""), it.userLevel)//存储用户等级
            KvStore.putString(
                StringDecoder.decode("", ""), it.userInfoVo?.token

            )//存储用户accessToken
            KvStore.putString(
                StringDecoder.decode("", ""), it.userInfoVo?.id.toString()

            )//存储用户id

            // The whole response is sent here, not just userInfoVo.
            getEventViewModel().userLoginInfo.value = it

        }, {
            // On error, no LiveData changes, so withdrawalState keeps whatever value it had
            // before.
            m.k(it.message)

            LogUtils.d(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message
            )
        })
    }

    /**
     * Works like bindWx, except that type decides what loginType receives and withdrawalState is
     * never touched.
     */
    fun bindAlipay(code: String, type: Int) {
        request({ httpRequestCoroutine.bindAlipay(code) }, {
            LogUtils.d(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + it
            )

            if (ConnCodes.isSecondaryEnabled()) {

                if (!it.userInfoVo?.id?.toString().equals(KvStore.getString(StringDecoder.decode("", "")))) {
                    m.k(StringDecoder.decode("", ""))
                    return@request
                }
            }
            KvStore.putBoolean(StringDecoder.decode("", ""), true)
            // Any other type, such as 3, still stores the data and broadcasts it, but leaves
            // loginType unchanged.
            if (type == 1) {
                loginType.value = (1)
            } else if (type == 2) {
                loginType.value = (2)
            }
            KvStore.putObject(StringDecoder.decode("", ""), it.userInfoVo)//存储用户信息
            KvStore.putInt(StringDecoder.decode("", ""), it.userLevel)//存储用户等级
            KvStore.putString(
                StringDecoder.decode("", ""), it.userInfoVo?.token

            )//存储用户accessToken
            KvStore.putString(
                StringDecoder.decode("", ""), it.userInfoVo?.id.toString()

            )//存储用户id

            getEventViewModel().userLoginInfo.value = it

        }, {
            m.k(it.message)

            LogUtils.d(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message
            )
        })
    }

    //注销
    fun logOff(): MutableLiveData<Boolean> {
        // A new LiveData is made on each call and returned before the request finishes. The caller
        // must observe it to see true on success or false on error. Nothing in KvStore is cleared
        // here.
        val userWithdrawalResponse = MutableLiveData<Boolean>()
        request(
            { httpRequestCoroutine.cancellation() },
            {
                LogUtils.d(
                    StringDecoder.decode("", "") + it
                )

                userWithdrawalResponse.value = (true)
            },
            {
                userWithdrawalResponse.value = (false)
                LogUtils.d(StringDecoder.decode("", "") + it.message)

            }
        )
        return userWithdrawalResponse
    }


    /**
     * A null code is sent as the same empty text as the default. Unlike visitorLogin, there is no
     * callback, so the outcome always goes to userInfo.
     */
    fun login(code: String? = "") {
        request({ httpRequestCoroutine.login(code ?: "") }, {
            LogUtils.d(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + it
            )
            KvStore.putBoolean(StringDecoder.decode("", ""), true)
            KvStore.putObject(StringDecoder.decode("", ""), it.userInfoVo)//存储用户信息
            KvStore.putInt(StringDecoder.decode("", ""), it.userLevel)//存储用户等级
            KvStore.putString(
                StringDecoder.decode("", ""), it.userInfoVo?.token

            )//存储用户accessToken
            KvStore.putString(
                StringDecoder.decode("", ""), it.userInfoVo?.id.toString()

            )//存储用户id
            userInfo.value = (it.userInfoVo)

        }, {

            LogUtils.d(
                StringDecoder.decode("", ""), StringDecoder.decode("", "") + it.message
            )
            // This is the same placeholder that visitorLogin builds. Observers of userInfo can
            // recognise the failure case by id 0.
            val userDefault: UserInfoVo22 = UserInfoVo22().apply {
                account = ""
                createTime = ""
                currentAppVersion = ""
                currentChannel = ""
                currentImei = ""
                currentIp = ""
                email = ""
                headImageUrl = StringDecoder.decode("", "")
                id = 0
                nickName = StringDecoder.decode("", "")
                password = ""
                phone = ""
                phoneCode = ""
                registerAppVersion = ""
                registerChannel = ""
                registerImei = ""
                registerIp = ""
                salt = ""
                state = ""
                token = StringDecoder.decode("", "")
                updateTime = ""
            }
            userInfo.value = (userDefault)

        })
    }

}
