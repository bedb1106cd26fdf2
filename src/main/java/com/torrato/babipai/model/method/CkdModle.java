/*
 * Turns member, order, ticket, message, bank-card, goods and crowd-funding actions into POST
 * requests whose answers come back through a BaseModelIB callback. Each method returns at once
 * when the callback is null, builds the URL with buildGetUrl, fills RequestParams with its
 * arguments plus the current member's key from DatasStore, and sends through genHttpUtils. The
 * reply text becomes a ResultsModel: state 1 is success, and the data is then converted (a Gson
 * list, a JSONUtils object, a string, the model itself, or nothing) and given to BIBSuccessful.
 * Any other state goes to BIBFailed unchanged, and a transport failure becomes a -999 ResultsModel
 * with the net_work_timeout text. The class declares no fields, so its calls share no state here.
 */
package com.torrato.babipai.model.method;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.torrato.babipai.AppContext;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.ActiveBean;
import com.torrato.babipai.model.bean.BankCardBean;
import com.torrato.babipai.model.bean.BaoZhengJinBean;
import com.torrato.babipai.model.bean.CollectDynamicBean;
import com.torrato.babipai.model.bean.CollectGoodsBean;
import com.torrato.babipai.model.bean.CollectRaiseBean;
import com.torrato.babipai.model.bean.CommentsBean;
import com.torrato.babipai.model.bean.CounponsBean;
import com.torrato.babipai.model.bean.DpGoodsModel;
import com.torrato.babipai.model.bean.DpSliderModel;
import com.torrato.babipai.model.bean.DpStoreModel;
import com.torrato.babipai.model.bean.DpTradeLogModel;
import com.torrato.babipai.model.bean.EnterCounponBean;
import com.torrato.babipai.model.bean.GuessBean;
import com.torrato.babipai.model.bean.IntegralRecordBean;
import com.torrato.babipai.model.bean.JingPaiBean;
import com.torrato.babipai.model.bean.LotteryBean;
import com.torrato.babipai.model.bean.MessageBean;
import com.torrato.babipai.model.bean.MessageNumBean;
import com.torrato.babipai.model.bean.OrderBean;
import com.torrato.babipai.model.bean.OrderDetailBean;
import com.torrato.babipai.model.bean.OrderElvBean;
import com.torrato.babipai.model.bean.PayBean;
import com.torrato.babipai.model.bean.RaiseDetailBean;
import com.torrato.babipai.model.bean.RaiseListBean;
import com.torrato.babipai.model.bean.RaiseOrderBean;
import com.torrato.babipai.model.bean.RaiseOrderDetailBean;
import com.torrato.babipai.model.bean.RaiseReportBean;
import com.torrato.babipai.model.bean.RaiseUpListBean;
import com.torrato.babipai.model.bean.ReTitleBean;
import com.torrato.babipai.model.bean.YaoHaoBean;
import com.torrato.babipai.utils.adapter.ThtGosn;
import com.torrato.babipai.utils.system.DatasStore;
import com.torrato.foundation.utils.JSONUtils;

import java.util.ArrayList;

/**
 * The URL builder, the HTTP helper and the BIBSuccessful/BIBFailed reporters are reached through
 * BaseModel. Each method is a self-contained request: the caller starts it and gets the outcome
 * only through the callback it passed in.
 */
public class CkdModle extends BaseModel {
	
	/**
	 * 摇号列表
	 */
	public void get_lot_list(final int page,final BaseModelIB callback) {
		// With no callback there is nowhere to report, so the method returns before any request is
		// built. The same guard opens every method in this class, so a null callback means no
		// network traffic at all.
		if (null == callback)
			return;
		// buildGetUrl turns the endpoint path into the full request URL. Despite its name, the
		// request below goes out as POST with every parameter in the body.
		String httpUrl = buildGetUrl("/goods/get_lot_list");
		RequestParams params = new RequestParams();
		// The member key is read from DatasStore on each call rather than cached. Whichever member
		// is current when the method runs is the one the server sees.
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// page is sent as decimal text, so page 3 becomes the body field page=3. There is no
		// bounds check, and 0 or negative values reach the server as given.
		params.addBodyParameter("page", page + "");
		// The request runs asynchronously. This method returns right away, and the outcome reaches
		// callback only from onSuccess or onFailure below.
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// The whole reply text is parsed into a ResultsModel first, so the state
						// and the data can be read before any bean conversion.
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						// State 1 is the only value treated as success. Any other value is passed
						// on as the same ResultsModel, so the callback sees the server's own code
						// and message.
						if (model.getState() == 1) {
							try {
								// The anonymous TypeToken subclass keeps the ArrayList<YaoHaoBean>
								// element type at run time. Gson needs this because generic types
								// are erased; with a raw ArrayList class it would build generic
								// maps instead of YaoHaoBean objects.
								ArrayList<YaoHaoBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<YaoHaoBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								// Parse errors are caught and reported as code -999 with the fixed
								// data-error message. Because BIBSuccessful sits inside the same
								// try, an exception it lets through also lands here and is
								// reported as a failure after the success call has begun.
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// Every transport error, whatever its cause, is reported with the
						// localized net_work_timeout string, and the HttpException and its message
						// are dropped. The code is the same -999 used for parse failures, so only
						// the message tells the two apart.
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 收藏
	 */
	public void make_col(final int be_id,final int type,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/common/make_col");
		RequestParams params = new RequestParams();
		// be_id and type are sent as decimal text. The meaning of type is left to the server, and
		// this method passes it through without checking its range.
		params.addBodyParameter("be_id", be_id + "");
		params.addBodyParameter("type", type + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// This success path carries no data: the callback receives null,
								// so the caller learns only that the server answered with state 1.
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								// BIBSuccessful with null is the only call in this try, so this
								// branch is reached only if that call throws.
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 我的门票
	 */
	public void my_ticket_order_list(final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		// Pages through the member's ticket orders. As in get_lot_list, page is sent as text with
		// no range check.
		String httpUrl = buildGetUrl("/ticket/my_ticket_order_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each ticket order is read into EnterCounponBean, and the list is
								// handed over exactly as Gson builds it from the data part of the
								// reply.
								ArrayList<EnterCounponBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<EnterCounponBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 使用门票
	 */
	public void use_ticket(final String order_id,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/ticket/use_ticket");
		RequestParams params = new RequestParams();
		// order_id is passed as given. Unlike most string parameters in this class it is not
		// concatenated with an empty string, so a null order_id reaches addBodyParameter as null
		// rather than as the text "null".
		params.addBodyParameter("order_id", order_id);
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The whole ResultsModel is given to the callback on success, so
								// the caller can read the server's message or data itself.
								BIBSuccessful(callback, model);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 修改个人信息
	 */
	public void member_modify(final String nickname, final String avatar,final String sex,final String area,
			final String birthday, final String signature,final BaseModelIB callback) {
		if (null == callback)
			return;
		// Sends all six profile fields in one request to member_modify. member_signature and
		// member_nick_name post to the same endpoint with one field each.
		String httpUrl = buildGetUrl("/member/member_modify");
		RequestParams params = new RequestParams();
		// Concatenating with an empty string turns a null argument into the four-letter text
		// "null". As a result, every one of the six fields is present in the body, and this method
		// offers no way to leave a field out.
		params.addBodyParameter("nickname", nickname + "");
		params.addBodyParameter("avatar", avatar + "");
		params.addBodyParameter("sex", sex + "");
		params.addBodyParameter("area", area + "");
		params.addBodyParameter("birthday", birthday + "");
		params.addBodyParameter("signature", signature + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// As with the other update calls, success hands null to the
								// callback. The updated profile is not read back from the reply.
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 修改个人资料(签名)
	 */
	public void member_signature(final String signature,final BaseModelIB callback) {
		if (null == callback)
			return;
		// Uses the same member_modify endpoint as member_modify, but only signature and key are in
		// the body. The other profile fields are simply absent from this request.
		String httpUrl = buildGetUrl("/member/member_modify");
		RequestParams params = new RequestParams();
		// A null signature goes out as the text "null", not as an empty value.
		params.addBodyParameter("signature", signature + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 修改个人资料（昵称）
	 */
	public void member_nick_name(final String nickname,final BaseModelIB callback) {
		if (null == callback)
			return;
		// Mirrors member_signature, with nickname as the single profile field posted to
		// member_modify.
		String httpUrl = buildGetUrl("/member/member_modify");
		RequestParams params = new RequestParams();
		// As elsewhere, nickname + "" sends a null nickname as the text "null".
		params.addBodyParameter("nickname", nickname + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 我的关注
	 */
	public void my_col_goods_list(final boolean bool,final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		// The three my_col_*_list methods share this endpoint and differ only in the fixed type
		// value and the bean they parse. Type 1 here pairs with CollectGoodsBean, 2 with
		// CollectDynamicBean, and 3 with CollectRaiseBean.
		String httpUrl = buildGetUrl("/member/my_col_list");
		RequestParams params = new RequestParams();
		// The literal "1" must stay in step with the CollectGoodsBean parse below. Changing one
		// without the other would hand Gson rows shaped for a different bean.
		params.addBodyParameter("type", "1");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// This overload of send takes the caller's boolean first and forwards it unchanged to
		// genHttpUtils. Its effect is defined there, not in this class.
		this.genHttpUtils().send(bool,HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Goods favourites are read into CollectGoodsBean. The list
								// reaches the callback in the order the server sent it.
								ArrayList<CollectGoodsBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<CollectGoodsBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 我的关注(动态)
	 */
	public void my_col_dynamic_list(final boolean bool,final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_col_list");
		RequestParams params = new RequestParams();
		// Type 2 selects the dynamic favourites and is paired with the CollectDynamicBean parse
		// below.
		params.addBodyParameter("type", "2");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// The caller's bool is forwarded to send exactly as in my_col_goods_list.
		this.genHttpUtils().send(bool,HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each row becomes a CollectDynamicBean. A parse error ends in the
								// -999 data-error failure, not in a partial list.
								ArrayList<CollectDynamicBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<CollectDynamicBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 我的关注(募集)
	 */
	public void my_col_raise_list(final boolean bool,final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_col_list");
		RequestParams params = new RequestParams();
		// Type 3 selects the crowd-funding favourites, which are read into CollectRaiseBean.
		params.addBodyParameter("type", "3");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(bool,HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// As with the other two favourite lists, the TypeToken keeps the
								// element type so Gson builds CollectRaiseBean objects.
								ArrayList<CollectRaiseBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<CollectRaiseBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	 
	/**
	 * 我的猜中
	 */
	public void my_luck_list(final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		// Pages through the member's lucky entries on the goods endpoint. Each row is parsed into
		// GuessBean, the same bean my_luck_detail returns for one entry.
		String httpUrl = buildGetUrl("/goods/my_luck_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// A list of GuessBean goes to the callback. Changing GuessBean's
								// fields affects both this list and the detail call.
								ArrayList<GuessBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<GuessBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 我的猜中详情
	 */
	public void my_luck_detail(final String luck_id,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/goods/my_luck_detail");
		RequestParams params = new RequestParams();
		// luck_id + "" turns a null id into the text "null" rather than dropping the field.
		params.addBodyParameter("luck_id", luck_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Reads the detail from the raw reply text instead of the
								// ResultsModel: JSONUtils takes the "datas" object, with null as
								// the fallback, and maps it onto GuessBean.
								GuessBean nums = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), GuessBean.class);
								BIBSuccessful(callback, nums);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 会员信息统计
	 */
	public void member_num(final boolean bool,final BaseModelIB callback) {
		if (null == callback)
			return;
		// Fetches the member counters. The key is the only body field, so the result depends
		// solely on which member is current in DatasStore.
		String httpUrl = buildGetUrl("/member/member_num");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// The caller's flag is forwarded to send, as in the favourite lists.
		this.genHttpUtils().send(bool,HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// MessageNumBean is built from the reply's "datas" object through
								// JSONUtils. Any exception in that step ends in the -999
								// data-error failure below.
								MessageNumBean nums = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), MessageNumBean.class);
								BIBSuccessful(callback, nums);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 我的优惠券列表
	 */
	public void my_coupon_list(final int type,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_coupon_list");
		RequestParams params = new RequestParams();
		// type selects the coupon category. No page field is sent, so this call has no paging on
		// the client side.
		params.addBodyParameter("type", type + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Coupons are read into CounponsBean, the same bean used by
								// ticket_list and add_order_step1.
								ArrayList<CounponsBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<CounponsBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 会员通知列表
	 */
	public void my_msg_list(final int page,final int msg_type,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_msg_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page + "");
		// The msg_type argument is sent under the body name type, not msg_type, so the server sees
		// type=2 when msg_type is 2.
		params.addBodyParameter("type", msg_type + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each notice row becomes a MessageBean, matching the single bean
								// that my_msg_detail returns.
								ArrayList<MessageBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<MessageBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 会员通知详情
	 */
	public void my_msg_detail(final int msg_id,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_msg_detail");
		RequestParams params = new RequestParams();
		// msg_id is an int and is sent as its decimal text.
		params.addBodyParameter("msg_id", msg_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// A single message is parsed here, so the TypeToken names
								// MessageBean itself rather than a list, and the callback receives
								// one bean.
								MessageBean temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<MessageBean>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 门票列表
	 */
	public void ticket_list(final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/ticket/ticket_list");
		RequestParams params = new RequestParams();
		// No page or filter field is sent; the request carries only the member key.
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Tickets are read into CounponsBean, the same bean that
								// my_coupon_list and add_order_step1 use, so a change to that bean
								// affects all three.
								ArrayList<CounponsBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<CounponsBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 消息列表设置已读
	 */
	public void make_msg_read(final int msg_id,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/make_msg_read");
		RequestParams params = new RequestParams();
		// Marks one message, chosen by msg_id; make_all_msg_read covers a whole type instead.
		params.addBodyParameter("msg_id", msg_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Success returns null to the callback. The client does not get an
								// updated message back.
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 全部消息设置为已读
	 */
	public void make_all_msg_read(final int type,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/make_all_msg_read");
		RequestParams params = new RequestParams();
		// type scopes which messages are marked. It is sent as decimal text without a range check.
		params.addBodyParameter("type", type + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 通知列表删除
	 */
	public void del_msg(final int msg_id,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/del_msg");
		RequestParams params = new RequestParams();
		// msg_id is sent as decimal text. A success from the server is reported with null data.
		params.addBodyParameter("msg_id", msg_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 创建入场券订单第一步
	 */
	public void add_order_step1(final int ticket_id,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/ticket/add_order_step1");
		RequestParams params = new RequestParams();
		// ticket_id is sent as decimal text. The reply's "datas" object is then read into a
		// CounponsBean for the caller.
		params.addBodyParameter("ticket_id", ticket_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// This read goes through JSONUtils on the raw reply, not Gson on
								// getJsonDatas. The two paths may treat odd payloads differently,
								// but both end in the same -999 failure on an exception.
								CounponsBean nums = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), CounponsBean.class);
								BIBSuccessful(callback, nums);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 创建入场劵订单第二步
	 */
	public void add_order_step2(final String payment_code,final String ticket_order_id,
			final String pay_pwd,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/ticket/add_order_step2");
		RequestParams params = new RequestParams();
		// payment_code, ticket_order_id and pay_pwd each go through + "", so a null argument is
		// sent as the text "null".
		params.addBodyParameter("payment_code", payment_code + "");
		params.addBodyParameter("ticket_order_id", ticket_order_id + "");
		// pay_pwd travels in the POST body alongside the member key, as in buy_step3 and
		// pay_crowd_order.
		params.addBodyParameter("pay_pwd", pay_pwd + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Success hands over getStringDatas, the data part as text, rather
								// than a parsed bean.
								BIBSuccessful(callback, model.getStringDatas());
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 订单列表
	 */
	public void my_order_list(final int page,final int order_state,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/my_order_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page + "");
		// order_state filters the list and is sent as decimal text next to page.
		params.addBodyParameter("order_state", order_state + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// Unlike the my_col_* methods, this passes a literal false as the leading send flag, so
		// callers of my_order_list cannot change it.
		this.genHttpUtils().send(false,HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Orders are read into OrderBean; OrderDetailBean is used only by
								// my_order_detail.
								ArrayList<OrderBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<OrderBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 订单详情
	 */
	public void my_order_detail(final int order_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/my_order_detail");
		RequestParams params = new RequestParams();
		// order_id is an int here, while buy_step3 and get_order_goods_com_list take it as a
		// String. Both forms reach the server as text.
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The full order is read from the reply's "datas" object through
								// JSONUtils into OrderDetailBean.
								OrderDetailBean nums = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), OrderDetailBean.class);
								BIBSuccessful(callback, nums);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 获取银行卡列表
	 */
	public void bank_list(final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member_bank/bank_list");
		RequestParams params = new RequestParams();
		// Pages through the member's bank cards. page is sent as decimal text.
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each card becomes a BankCardBean. A malformed reply ends in the
								// -999 data-error failure.
								ArrayList<BankCardBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<BankCardBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 添加，编辑银行卡
	 */
	public void add_modify_bank(final int bank_id,final String bank_name,
			final String name, final String bank_code,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member_bank/add_modify_bank");
		RequestParams params = new RequestParams();
		// bank_id 0 is the one value that leaves the bank_id field out. With bank_id 0 the body
		// holds only bank_name, name, bank_code and key, while bank_id 12 adds bank_id=12 as well.
		if(bank_id!=0){
			params.addBodyParameter("bank_id", bank_id + "");	
		}
		
		// The three card fields go through + "", so a null argument becomes the text "null"
		// instead of being omitted.
		params.addBodyParameter("bank_name", bank_name + "");
		params.addBodyParameter("name", name + "");
		params.addBodyParameter("bank_code", bank_code + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The server's reply data is not passed on. The caller gets null
								// on success and must reload the list to see the saved card.
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 删除银行卡
	 */
	public void del_bank(final int bank_id,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member_bank/del_bank");
		RequestParams params = new RequestParams();
		// bank_id is sent as text even when it is 0, unlike add_modify_bank, which omits a zero
		// id.
		params.addBodyParameter("bank_id", bank_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 账户提现
	 */
	public void withdrawal(final int bank_id,final String amount,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member_bank/withdrawal");
		RequestParams params = new RequestParams();
		// The chosen card is identified by bank_id. A zero value is sent as-is here.
		params.addBodyParameter("bank_id", bank_id + "");
		// amount is a String sent as given after + "". No numeric check happens here, so its
		// format, such as the decimal places, is the caller's choice.
		params.addBodyParameter("amount", amount + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// A successful withdrawal reports null to the callback. Any
								// balance figures in the reply are not read.
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	/**
	 * 账户明细详情
	 */
	public void trade_detail(final int trade_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/trade_detail");
		RequestParams params = new RequestParams();
		// trade_id is an int sent as its decimal text.
		params.addBodyParameter("trade_id", trade_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The log entry is read from the reply's "datas" object into
								// DpTradeLogModel through JSONUtils.
								DpTradeLogModel nums = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), DpTradeLogModel.class);
								BIBSuccessful(callback, nums);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	/**
	 * 动态列表，be_id 为 0 时使用当前会员 id
	 */
	public void dynamic_list(final int be_id,final int type,final int model,
			final int page,final String keyword,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/dynamic/dynamic_list");
		RequestParams params = new RequestParams();
		// be_id 0 is replaced by the current member's id from DatasStore, so with member id 57 the
		// body carries be_id=57. Any non-zero be_id is sent as given.
		params.addBodyParameter("be_id", be_id==0?DatasStore.getCurMember().id+"":be_id + "");
		params.addBodyParameter("type", type + "");
		// The model parameter is an int. Inside onSuccess a local ResultsModel of the same name
		// shadows it, so that code never reads this argument.
		params.addBodyParameter("model", model + "");
		// A null keyword goes out as the text "null" rather than as an empty search term.
		params.addBodyParameter("keyword", keyword + "");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each entry is read into ActiveBean, and the list goes to the
								// callback unchanged.
								ArrayList<ActiveBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<ActiveBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	/**
	 * 删除动态
	 */
	public void del_dynamic(final int dynamic_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/dynamic/del_dynamic");
		RequestParams params = new RequestParams();
		// dynamic_id is sent as text. Success carries null to the callback.
		params.addBodyParameter("dynamic_id", dynamic_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	/**
	 * 取消我的关注
	 */
	public void del_my_col(final String col_id_str,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/del_my_col");
		RequestParams params = new RequestParams();
		// col_id_str is one string passed straight through. Whatever list format the server
		// expects must already be in it.
		params.addBodyParameter("col_id_str", col_id_str + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 订单评价列表
	 */
	public void get_order_goods_com_list(final String order_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/get_order_goods_com_list");
		RequestParams params = new RequestParams();
		// order_id is a String here and is concatenated with "" so that null becomes the text
		// "null".
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each row becomes an OrderElvBean. The list goes to the callback
								// in server order.
								ArrayList<OrderElvBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<OrderElvBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 增加订单评价
	 */
	public void make_comments(final String order_id,final String com_str,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/make_comments");
		RequestParams params = new RequestParams();
		params.addBodyParameter("order_id", order_id + "");
		// com_str carries the whole comment payload as one string, sent exactly as the caller
		// built it.
		params.addBodyParameter("com_str", com_str + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Success reports null. The stored comments are not echoed back.
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	 
	
	/**
	 * 获取评论的回复数量
	 */
	public void get_comment_child_num(final String com_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/common/get_comment_child_num");
		RequestParams params = new RequestParams();
		// com_id is a String. A null value is sent as the text "null".
		params.addBodyParameter("com_id", com_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The reply count reaches the caller as the plain text of the
								// response data.
								BIBSuccessful(callback, model.getStringDatas());
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 确认订单
	 */
	public void ok_order(final int order_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/ok_order");
		RequestParams params = new RequestParams();
		// Confirms one order by its int id. Success hands null to the callback.
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 取消订单
	 */
	public void cancel_order(final int order_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/cancel_order");
		RequestParams params = new RequestParams();
		// Same request shape as ok_order and del_order; only the endpoint path differs.
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 删除订单
	 */
	public void del_order(final int order_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/del_order");
		RequestParams params = new RequestParams();
		// Deleting an order sends just the id and key. The outcome is success with null or the
		// server's ResultsModel on failure.
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								BIBSuccessful(callback, null);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 购买第三步（支付）
	 */
	public void buy_step3(final String order_id,final String payment_code,
			final String pay_pwd,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/order/buy_step3");
		RequestParams params = new RequestParams();
		// order_id, payment_code and pay_pwd all go through + "", so a null argument is sent as
		// the text "null".
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("payment_code", payment_code + "");
		params.addBodyParameter("pay_pwd", pay_pwd + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The data part is passed on as the unparsed JSON text from
								// getJsonDatas, leaving its structure for the caller to read.
								// add_order_step2 and pay_crowd_order use getStringDatas instead.
								String temps = model.getJsonDatas();
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	
	/**
	 * 积分明细
	 */
	public void integral_log(final int page,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/integral_log");
		RequestParams params = new RequestParams();
		// Pages through the points log. page is sent as decimal text.
		params.addBodyParameter("page", page+ "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each log row becomes an IntegralRecordBean.
								ArrayList<IntegralRecordBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<IntegralRecordBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}

	
	//商品
	/**
	 * 商品分类列表
	 * 
	 * @param callback
	 */
	public void class_list(final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/goods/class_list");
		RequestParams params = new RequestParams();
		// Only the key is sent, so the category list is the same for any page state on the client.
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Categories are read into ReTitleBean, and the list is returned
								// as parsed.
								ArrayList<ReTitleBean> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<ReTitleBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	 
	
	/**
	 * 商品列表
	 * 
	 * @param callback
	 */
	public void goods_list(final int gc_id,final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/goods/goods_list");
		RequestParams params = new RequestParams();
		// gc_id 0 leaves the category filter out entirely. Any other value is sent, so gc_id 5
		// adds gc_id=5 to the body.
		if(gc_id != 0){
			params.addBodyParameter("gc_id", gc_id + "");
		}
		// type is fixed at "2" here. Callers cannot choose another value through this method.
		params.addBodyParameter("type", "2");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each goods row becomes a DpGoodsModel, and the list goes to the
								// callback.
								ArrayList<DpGoodsModel> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<DpGoodsModel>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	
	/**
	 * 获取用户的摇号匹配
	 */
	public void get_lot_num(final String goods_id_str,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/goods/get_lot_num");
		RequestParams params = new RequestParams();
		// goods_id_str is one string passed through as given. A null value is sent as "null".
		params.addBodyParameter("goods_id_str", goods_id_str + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// As in use_ticket, the whole ResultsModel goes to the callback,
								// which reads the match result from it.
								BIBSuccessful(callback, model);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	 
	/**
	 * 我的竞拍
	 */
	public void my_auction(final int page,final int auction_state,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_auction");
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page + "");
		// auction_state is sent under the body name type, so auction_state 1 becomes type=1.
		params.addBodyParameter("type", auction_state + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each auction row becomes a JingPaiBean.
								ArrayList<JingPaiBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<JingPaiBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 我的保证金
	 */
	public void my_goods_bond(final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_goods_bond");
		RequestParams params = new RequestParams();
		// Pages through the member's deposit records. page is sent as decimal text.
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each record becomes a BaoZhengJinBean.
								ArrayList<BaoZhengJinBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<BaoZhengJinBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 商品摇号列表
	 */
	public void get_goods_lot_list(final String goods_id,final int page,final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/goods/get_goods_lot_list");
		RequestParams params = new RequestParams();
		// goods_id is a String concatenated with "", so null becomes "null". page is sent as
		// decimal text.
		params.addBodyParameter("goods_id", goods_id + "");
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each lottery row becomes a LotteryBean.
								ArrayList<LotteryBean> temps = ThtGosn
										.genGson()
										.fromJson(
												model.getJsonDatas(),
												new TypeToken<ArrayList<LotteryBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	
	
	
	//众筹
	/**
	 * 众筹轮播列表
	 * 
	 * @param callback
	 */
	public void get_crowd_banner(final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/get_crowd_banner");
		RequestParams params = new RequestParams();
		// Only the key is sent for the banner request.
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							// As in crowd_list, a Gson exception reaches BIBFailed as the
							// data-error failure.
							try {
								ArrayList<DpSliderModel> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<DpSliderModel>>() {
												}.getType());
								// The banner list reaches the callback as DpSliderModel items.
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	 
	/**
	 *  众筹列表
	 * 
	 * @param callback
	 */
	public void crowd_list(final int page,final int gc_id, final String keyword,final String crowd_state, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/crowd_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// keyword and crowd_state go through + "", so a null value is sent as "null".
		params.addBodyParameter("keyword", keyword +"");
		params.addBodyParameter("page", page + "");
		// gc_id is sent even when it is 0, unlike goods_list, which leaves out a zero category.
		params.addBodyParameter("gc_id", gc_id + "");
		params.addBodyParameter("crowd_state", crowd_state + "");
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							// This parse sits inside a try, so a Gson exception reaches BIBFailed
							// as the data-error failure.
							try {
								ArrayList<RaiseListBean> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<RaiseListBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 *  众筹详情
	 * 
	 * @param callback
	 */
	public void crowd_detail(final String crowd_id, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/crowd_detail");
		RequestParams params = new RequestParams();
		// crowd_id is a String here, while upd_list takes it as an int. Both are sent as text.
		params.addBodyParameter("crowd_id", crowd_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The detail is read from the reply's "datas" object into
								// RaiseDetailBean through JSONUtils.
								RaiseDetailBean temps = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), RaiseDetailBean.class);
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	/**
	 *  众筹动态
	 * 
	 * @param callback
	 */
	public void upd_list(final int page,final int crowd_id, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/upd_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// crowd_id is an int here and is sent as its decimal text.
		params.addBodyParameter("crowd_id", crowd_id + "");
		params.addBodyParameter("page", page + "");
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							// As in crowd_list, a Gson exception reaches BIBFailed as the
							// data-error failure.
							try {
								// Each update row becomes a RaiseUpListBean.
								ArrayList<RaiseUpListBean> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<RaiseUpListBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 *  评论列表(回复)
	 * 
	 * @param callback
	 */
	public void comments_list(final int page,final String crowd_id, final String reply_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/comments_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		params.addBodyParameter("crowd_id", crowd_id + "");
		// reply_id is a String. A null reply_id is sent as the text "null" rather than being left
		// out.
		params.addBodyParameter("reply_id", reply_id + "");
		params.addBodyParameter("page", page + "");
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							// As in crowd_list, a Gson exception reaches BIBFailed as the
							// data-error failure.
							try {
								// Each comment becomes a CommentsBean.
								ArrayList<CommentsBean> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<CommentsBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
     
	/**
	 *  发表评论
	 * 
	 * @param callback
	 */
	public void publish_comments(final String crowd_id,final String content, final String reply_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/publish_comments");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// crowd_id, content and reply_id all go through + "", so a null argument becomes the text
		// "null".
		params.addBodyParameter("crowd_id", crowd_id + "");
		params.addBodyParameter("content", content + "");
		params.addBodyParameter("reply_id", reply_id + "");
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				ResultsModel model = ResultsModel
						.getInstanseFromStr(arg0.result);
				// Here the success call is not wrapped in a try, so an exception from
				// BIBSuccessful is not turned into a -999 failure by this method. del_comments has
				// the same shape.
				if (model.getState() == 1) {
					BIBSuccessful(callback, null);
				} else {
					BIBFailed(callback, model);
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				BIBFailed(
						callback,
						new ResultsModel(
								-999,
								AppContext
								.getInstance()
								.getString(
										R.string.net_work_timeout)));
			}
		});
	}
	/**
	 *  删除评论
	 * 
	 * @param callback
	 */
	public void del_comments(final int comments_id, 
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/del_comments");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// comments_id is an int sent as its decimal text.
		params.addBodyParameter("comments_id", comments_id + "");
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				ResultsModel model = ResultsModel
						.getInstanseFromStr(arg0.result);
				// State 1 reports null to the callback. Any other state passes the server's
				// ResultsModel to BIBFailed.
				if (model.getState() == 1) {
					BIBSuccessful(callback, null);
				} else {
					BIBFailed(callback, model);
				}
			}

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				BIBFailed(
						callback,
						new ResultsModel(
								-999,
								AppContext
								.getInstance()
								.getString(
										R.string.net_work_timeout)));
			}
		});
	}
	/**
	 *  众筹支持 列表
	 * 
	 * @param callback
	 */
	public void crowd_goods_list(final int page,final String crowd_id,
			final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/crowd_goods_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		// crowd_id is a String and page an int. Both are sent as text.
		params.addBodyParameter("crowd_id", crowd_id + "");
		params.addBodyParameter("page", page + "");
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							// As in crowd_list, a Gson exception reaches BIBFailed as the
							// data-error failure.
							try {
								ArrayList<RaiseReportBean> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<RaiseReportBean>>() {
												}.getType());
								// Each support tier becomes a RaiseReportBean, and the list goes
								// to the callback as parsed.
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 提交众筹总单
	 * 
	 * @param callback
	 */
	public void add_crowd_order(final String crowd_goods_id,final String address_id,final String total_count, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/add_crowd_order");
		RequestParams params = new RequestParams();
		// crowd_goods_id, address_id and total_count are strings passed through + "". total_count
		// is not parsed or range-checked here.
		params.addBodyParameter("crowd_goods_id", crowd_goods_id + "");
		params.addBodyParameter("address_id", address_id + "");
		params.addBodyParameter("total_count", total_count + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The reply's "datas" object is read into a PayBean, which the
								// caller receives on success.
								PayBean temps = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), PayBean.class);
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	/**
	 * 众筹总单支付
	 * 
	 * @param callback
	 */
	public void pay_crowd_order(final String order_id,final String payment_code,final String pay_pwd, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/pay_crowd_order");
		RequestParams params = new RequestParams();
		// As in buy_step3, each argument goes through + "", so a null argument becomes "null".
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("payment_code", payment_code + "");
		params.addBodyParameter("pay_pwd", pay_pwd + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Success hands over the data part as text through getStringDatas.
								BIBSuccessful(callback, model.getStringDatas());
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	/**
	 * 会员众筹订单列表
	 * 
	 * @param callback
	 */
	public void my_crowd_order_list(final int page,final int order_state, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/my_crowd_order_list");
		RequestParams params = new RequestParams();
		params.addBodyParameter("page", page + "");
		// order_state filters the crowd orders and is sent as decimal text next to page.
		params.addBodyParameter("order_state", order_state + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each crowd order becomes a RaiseOrderBean.
								ArrayList<RaiseOrderBean> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<RaiseOrderBean>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	/**
	 * 会员众筹订单详情
	 * 
	 * @param callback
	 */
	public void my_crowd_order_detail(final String order_id, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/crowd/my_crowd_order_detail");
		RequestParams params = new RequestParams();
		// order_id is a String concatenated with "", so null is sent as "null".
		params.addBodyParameter("order_id", order_id + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// The detail is read from the reply's "datas" object into
								// RaiseOrderDetailBean through JSONUtils.
								RaiseOrderDetailBean temps = JSONUtils.getObject(JSONUtils.getJSONObject(arg0.result, "datas", null), RaiseOrderDetailBean.class);
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
	
	
	/**
	 * 会员关注的店铺列表
	 * 
	 * @param callback
	 */
	public void my_atten_store_list(final int page, final BaseModelIB callback) {
		if (null == callback)
			return;
		String httpUrl = buildGetUrl("/member/my_atten_store_list");
		RequestParams params = new RequestParams();
		// Pages through the stores the member follows. page is sent as decimal text.
		params.addBodyParameter("page", page + "");
		params.addBodyParameter("key", DatasStore.getCurMember().key);
		this.genHttpUtils().send(HttpMethod.POST, httpUrl, params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						ResultsModel model = ResultsModel
								.getInstanseFromStr(arg0.result);
						if (model.getState() == 1) {
							try {
								// Each store becomes a DpStoreModel. A parse error ends in the
								// -999 data-error failure.
								ArrayList<DpStoreModel> temps = ThtGosn.genGson()
										.fromJson(model.getJsonDatas(),
												new TypeToken<ArrayList<DpStoreModel>>() {
												}.getType());
								BIBSuccessful(callback, temps);
							} catch (Exception e) {
								BIBFailed(callback, new ResultsModel(
										-999,
										"数据异常,请联系客服"));
							}
						} else {
							BIBFailed(callback, model);
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						BIBFailed(
								callback,
								new ResultsModel(
										-999,
										AppContext
												.getInstance()
												.getString(
														R.string.net_work_timeout)));
					}
				});
	}
}
