/*
 * Fetches the carousel entries from the common slider endpoint and hands them to the callback as a
 * list of DpSliderModel. It sends no parameters at all and passes false as the first argument of
 * send; a state other than 1 or a transport error goes to BIBFailed as in the other models.
 */
package com.torrato.babipai.model.method;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.torrato.babipai.AppContext;
import com.torrato.babipai.R;
import com.torrato.babipai.model.base.BaseModel;
import com.torrato.babipai.model.base.ResultsModel;
import com.torrato.babipai.model.bean.DpSliderModel;
import com.torrato.babipai.utils.adapter.ThtGosn;

import java.util.ArrayList;

public class SliderModel extends BaseModel {
	/**
	 * 轮播
	 */
	public void slider_list(final BaseModelIB bib) {
		if (bib == null) {
			return;
		}
		String url = buildGetUrl("/common/slider_list");
		// The parameter set stays empty, so this call never reads the current member from
		// DatasStore.
		RequestParams requestParams = new RequestParams();
		genHttpUtils().send(false, HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				ResultsModel res = ResultsModel.getInstanseFromStr(responseInfo.result);
				if (res.getState() == 1) {
					// The TypeToken keeps the list's element type, so Gson yields DpSliderModel
					// objects instead of generic maps.
					ArrayList<DpSliderModel> result = ThtGosn.genGson().fromJson(res.getJsonDatas(), new TypeToken<ArrayList<DpSliderModel>>() {
					}.getType());
					BIBSuccessful(bib, result);
				} else {
					BIBFailed(bib, res);
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				BIBFailed(bib, new ResultsModel(-999, AppContext.getInstance().getString(R.string.net_work_timeout)));
			}
		});
	}


}
